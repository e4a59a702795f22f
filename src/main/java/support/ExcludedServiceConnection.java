package support;

import android.content.ServiceConnection;

/**
 * A service connection that the connection tracker binds without keeping track of it.
 */
public interface ExcludedServiceConnection extends ServiceConnection {
}
