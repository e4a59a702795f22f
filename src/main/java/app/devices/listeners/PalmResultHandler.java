/*
 * Acts only when field e of the result is not a y5.h_2, and then casts e to CHResultState. Each
 * branch posts a FaceProVisibilityTask to the view rather than running it, so the fragment's
 * panels change on the view's thread.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces;
import co.elvotor.server.CHResultState;

/**
 * Result of a palm (or face) mode call on a Touch Pro: kind 0 answers setting mode 0 and shows the
 * active panel, kind 1 answers setting mode 1 and shows the inactive one, kind 2 answers a mode
 * query and shows the active panel for mode 0. A failed result changes nothing.
 */
public final class PalmResultHandler implements Function1 {
    public final int kind;
    public final View view;
    public final SesameFaceProFaces fragment;

    public PalmResultHandler(int kind, View view, SesameFaceProFaces fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((y5.i_2) obj).e;
        if (!(value instanceof y5.h_2)) {
            CHResultState state = (CHResultState) value;
            switch (this.kind) {
                case 0:
                    this.view.post(new FaceProVisibilityTask(this.fragment, 1));
                    break;
                case 1:
                    this.view.post(new FaceProVisibilityTask(this.fragment, 0));
                    break;
                // Kind 2 and any other kind land here and read the mode from the result.
                default:
                    // The data must be a Number, and byteValue keeps only its low byte, so 1 gives
                    // task 3, while 256, whose low byte is 0, gives task 2.
                    byte mode = ((Number) state.getData()).byteValue();
                    this.view.post(new FaceProVisibilityTask(this.fragment, mode == 0 ? 2 : 3));
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
