/*
 * Formats an auto-lock delay through the fragment's string resources.
 */
package app.ble;

import androidx.fragment.app.Fragment;

import co.elvotor.app.R;

/**
 * The text of an auto-lock delay: seconds under a minute, else minutes and seconds.
 */
public final class AutoLockFormatter {
    public static CharSequence format(Fragment fragment, short seconds) {
        if (seconds < 60) {
            return fragment.getString(R.string.auto_lock_seconds, seconds);
        }
        // Integer division and remainder: 125 seconds gives 2 minutes and 5 seconds.
        return fragment.getString(R.string.auto_lock_minutes, seconds / 60, seconds % 60);
    }
}
