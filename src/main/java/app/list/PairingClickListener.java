/*
 * Click handler whose mode chooses between ignoring the click and writing a fixed log line;
 * StringAdapter builds it with mode 0, so its rows do nothing when clicked.
 */
package app.list;

import android.view.View;

import logging.AppLog;

public final class PairingClickListener implements View.OnClickListener {

    public final int mode;

    public PairingClickListener(int mode) {
        this.mode = mode;
    }

    private final void ignoreClick(View view) {}

    // Mode 0 does nothing; any other mode logs the click.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                AppLog.log("dev", "[hub3][matter_pairing_zone][setOnClickListener]");
                return;
        }
    }
}
