/*
 * Checked exception carrying a message and, if one is given, the underlying cause.
 */
package app.device.util;

public final class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
