/*
 * A single-method interface for handing an intent to a handler.
 */
package analytics;

import android.content.Intent;

/**
 * Handles an intent handed to it.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
