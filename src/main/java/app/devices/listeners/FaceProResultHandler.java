/*
 * Turns a y5.i_2 callback result into a layout switch on the SesameFaceProFaces screen. When the
 * wrapped value is not a y5.h_2, it builds a FaceProVisibilityTask and posts it to the stored
 * view, so the change runs later from that view's message queue rather than inside the callback.
 * The type field picks the task: 0 leads to the inactive layout being shown, and any other value
 * to the active one.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces;
import co.elvotor.server.CHResultState;

/**
 * For each result whose value is not a y5.h_2, posts a FaceProVisibilityTask to the view. Always
 * returns Unit.INSTANCE.
 */
public final class FaceProResultHandler implements Function1 {
    /**
     * Set at construction. Only 0 is special; every other value, negative ones included, takes the
     * default branch.
     */
    public final int type;
    public final View view;
    public final SesameFaceProFaces fragment;

    public FaceProResultHandler(int i, View view, SesameFaceProFaces faces) {
        this.type = i;
        this.view = view;
        this.fragment = faces;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        FaceProVisibilityTask task;
        Unit unitValue = Unit.INSTANCE;
        y5.i_2 resultWrapper = (y5.i_2) obj;
        switch (i) {
            case 0: {
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                    task = new FaceProVisibilityTask(this.fragment, 0);
                    this.view.post(task);
                }
                return unitValue;
            }
            default: {
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                    task = new FaceProVisibilityTask(this.fragment, 1);
                    this.view.post(task);
                }
                return unitValue;
            }
        }
    }
}
