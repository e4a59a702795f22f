/*
 * Registers a broadcast receiver for clock and time-zone changes and hands it this monitor;
 * onChange makes the AppCompat delegate apply day/night again. register and unregister pair up,
 * and each does nothing when the monitor is already in that state.
 */
package nightmode;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatDelegate;

import app.receiver.DispatchReceiver;

/**
 * Applies the day or night theme again when the time or time zone changes, for the automatic
 * night mode.
 */
public final class ThemeModeMonitor {
    public final Context context;
    public final AppCompatDelegate delegate;
    private DispatchReceiver receiver;

    public ThemeModeMonitor(final Context context, final AppCompatDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void onChange() {
        this.delegate.applyDayNight();
    }

    public void register() {
        // The receiver field doubles as the registered flag, so a second call does not add a
        // second receiver.
        if (this.receiver != null) return;
        final IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // TIME_TICK arrives every minute and is delivered only to receivers registered in code, as
        // this one is.
        filter.addAction(Intent.ACTION_TIME_TICK);
        this.receiver = new DispatchReceiver(3, this);
        this.context.registerReceiver(this.receiver, filter);
    }

    public void unregister() {
        if (this.receiver == null) return;
        this.context.unregisterReceiver(this.receiver);
        // Cleared after unregistering, so a later register attaches a fresh receiver.
        this.receiver = null;
    }
}
