/*
 * Abstract Android service base. Subclasses supply handleIntent, the work done for one intent, and
 * this class declares nothing else.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

/**
 * A service that handles each intent it is started with on a background executor:
 * handleIntent(intent) handles one.
 */
public abstract class EnhancedIntentService extends Service {
    public abstract void handleIntent(Intent intent);
}
