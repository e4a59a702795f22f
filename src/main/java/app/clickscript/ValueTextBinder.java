/*
 * Serves two roles through four untyped fields. bind(index) shows the label at that index in the
 * TextView and writes the value at the same index into the ClickScriptItem's goTime, so labels and
 * values must be parallel lists. a() casts the same fields to other types: it clears the view's
 * animation, ends its transition through the controller's field, calls a() on the second object,
 * and logs a verbose cancellation message under the FragmentManager tag.
 */
package app.clickscript;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.z0_2;

import app.picker.PositionBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValueTextBinder implements w5.e_2, PositionBinder {
    public final View view;
    public final Object labels;
    public final Object scriptItem;
    public final Object values;

    @Override
    public void a() {
        m_2 controller = (m_2) this.labels;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        i_2 animationInfo = (h_2) this.scriptItem;
        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        z0_2 operation = (z0_2) this.values;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        View animatedView = this.view;
        // The animation is cleared and the transition ended before the second object's a() is
        // called.
        animatedView.clearAnimation();
        controller.a.endViewTransition(animatedView);
        animationInfo.a();
        // The message is built only when verbose logging (level 2, Log.VERBOSE) is enabled for the
        // tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            StringBuilder message = new StringBuilder("Animation from operation ");
            message.append(operation).append(" has been cancelled.");
            Log.v("FragmentManager", message.toString());
        }
    }

    public ValueTextBinder(View view, Object labels, Object scriptItem, Object values) {
        this.view = view;
        this.labels = labels;
        this.scriptItem = scriptItem;
        this.values = values;
    }

    @Override
    public void bind(int index) {
        CharSequence label = (CharSequence) ((ArrayList) labels).get(index);
        ((TextView) view).setText(label);
        // If the lists are built as in SettingViewHolder, index 14 shows "1.5 " plus the unit and
        // sets goTime to 15, and index 254 sets it to 255.
        int value = ((Number) ((List) values).get(index)).intValue();
        ((ClickScriptItem) scriptItem).goTime = value;
    }
}
