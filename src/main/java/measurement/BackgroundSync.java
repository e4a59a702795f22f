/*
 * Runnable that checks connectivity through the context held by the messaging instance. When
 * online it calls a() on that instance. When offline it registers a connectivity receiver that
 * holds this task, then returns.
 */
package measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.receiver.DispatchReceiver;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Messaging's sync task: fetches the push token again, or waits for connectivity first when the
 * device is offline.
 */
public final class BackgroundSync implements Runnable {
    public final Object messaging;

    public BackgroundSync(final FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isConnected() {
        final ConnectivityManager cm = (ConnectivityManager) ((FirebaseMessaging) this.messaging).b_2.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        final NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        if (!isConnected()) {
            // The method returns right after registering, so a() is never called while the device
            // is offline.
            new DispatchReceiver(4, this).registerConnectivityReceiver();
            return;
        }
        ((FirebaseMessaging) this.messaging).a();
    }
}
