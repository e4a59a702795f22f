/*
 * Finds the most recent last known location across the enabled providers when either location
 * permission is granted, then hands it to the callback through a main-thread post.
 */
package support;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import app.tasks.OnSuccessListener;

import androidx.core.content.ContextCompat;

/**
 * Runs a callback with the phone's last known place (null when location may not be read or is
 * not known) on the main thread.
 */
public final class ContextHelper {
    public static void runWith(final Context context, final OnSuccessListener callback) {
        Location newest = null;
        // 0 is PackageManager.PERMISSION_GRANTED, and with neither permission newest stays null.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (final String provider : manager.getProviders(true)) {
                final Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest time: fixes at 5000 and 8000 keep the 8000 one,
                // and a tie keeps the one from the earlier provider.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
        }
        final Location found = newest;
        // The callback is posted, so it runs later even when runWith is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(found);
            }
        });
    }
}
