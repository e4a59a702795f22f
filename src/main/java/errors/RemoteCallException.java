/*
 * Unchecked wrapper for RemoteException, so callers need not declare the checked exception.
 */
package errors;

import android.os.RemoteException;

/**
 * A call to the map service failed.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(final RemoteException cause) {
        super(cause);
    }
}
