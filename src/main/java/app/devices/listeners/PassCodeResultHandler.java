/*
 * Callback that turns the outcome of a pass code operation into a PassCodeViewUpdater posted to
 * the stored view, with kind choosing which update. Each branch reads the e field of its i_2
 * argument; an h_2 value posts nothing, and any other value is treated as a CHResultState. Every
 * branch returns Unit.INSTANCE.
 */
package app.devices.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;
import co.elvotor.server.CHResultState;
import y5.h_2;
import y5.i_2;
import kotlin.Unit;

public final class PassCodeResultHandler implements Function1 {
    public final int kind;
    public final SesameKeyboardPassCode screen;
    public final View view;

    @Override
    public final Object invoke(final Object p) {
        switch (this.kind) {
            case 0: {
                final Object v2 = ((i_2) p).e;
                if (!(v2 instanceof h_2)) {
                    // The data is narrowed to a byte, so 0 posts updater kind 3 (shows
                    // modeInactiveView) and any other value posts kind 4 (shows modeActiveView);
                    // 256 narrows to 0 and takes the first path.
                    final byte by = ((Number)((CHResultState)v2).getData()).byteValue();
                    final View view = this.view;
                    final SesameKeyboardPassCode screen = this.screen;
                    if (by == 0) {
                        view.post((Runnable) new PassCodeViewUpdater(screen, 3));
                    }
                    else {
                        view.post((Runnable) new PassCodeViewUpdater(screen, 4));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 ignores the data and posts updater kind 5, which shows modeActiveView.
                final Object p2 = ((i_2) p).e;
                if (!(p2 instanceof h_2)) {
                    final CHResultState it = (CHResultState) p2;
                    final PassCodeViewUpdater onCancelTask = new PassCodeViewUpdater(this.screen, 5);
                    this.view.post((Runnable)onCancelTask);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind posts updater kind 0, which shows modeInactiveView.
                final Object p2 = ((i_2) p).e;
                if (!(p2 instanceof h_2)) {
                    final CHResultState it = (CHResultState) p2;
                    final PassCodeViewUpdater onCancelTask = new PassCodeViewUpdater(this.screen, 0);
                    this.view.post((Runnable)onCancelTask);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PassCodeResultHandler(final int kind, final View view, final SesameKeyboardPassCode screen) {
        this.kind = kind;
        this.screen = screen;
        this.view = view;
    }
}
