/*
 * Immutable pair of a key and the callback that receives the values found for it.
 */
package notifications;

import notify.NotifyResultCallback;

/**
 * A request for values under a key, with the callback that hears them.
 */
public final class NotifyRequest {
    public final NotifyResultCallback callback;
    public final String key;

    public NotifyRequest(final NotifyResultCallback callback, final String key) {
        this.callback = callback;
        this.key = key;
    }
}
