package v4;

import android.app.Service;
import android.content.Intent;

/**
 * A service that handles each intent it is started with on a background executor: b(intent)
 * handles one.
 */
public abstract class g_2 extends Service {
    public abstract void b(Intent intent);
}
