/*
 * Shared base for binding-backed fragments that show a settings-style title bar and a back button.
 * onViewCreated sets the status colour and wires the optional back button. The title helpers and
 * showRenameDialog work on views found by id, and do nothing when the view or id is absent.
 * runOnMainThread and navigateSafely check that the fragment is still attached, so late callbacks
 * from other threads or dialogs neither crash nor navigate from a stale screen.
 */
package app.ir;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import elvotor.sesameos.ir.R;
import co.elvotor.sesame.BaseFG;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import Q.i_2;
import i.d_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.UiTaskRunnable;
import app.ui.ViewClickListener;
import app.clickscript.DeviceSettingClickListener;

public abstract class IrBaseFragment<T extends ViewBinding> extends BaseFG<T> {
    /**
     * Drops the block entirely when the fragment is not added or is detached. On the main looper
     * the block runs inline, so its effects are visible before this returns. From any other thread
     * it is handed to a UiTaskRunnable posted through the activity, so it runs later.
     */
    public final void runOnMainThread(final Function0 block) {
        if (isAdded() && !isDetached()) {
            if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                requireActivity().runOnUiThread(new UiTaskRunnable(18, block));
            } else {
                block.invoke();
            }
        }
    }

    /**
     * The destination check uses this fragment's NavController, while the navigation itself uses
     * the controller of the fragment passed in; the callers shown pass this same fragment. Any
     * exception from the lookup or from navigate is printed and swallowed, so a failed navigation
     * is silent.
     */
    public final void navigateSafely(Fragment fragment, int destinationId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            if (!fragment.isAdded()) {
                return;
            }
            NavController controller = NavHostFragment.findNavController(fragment);
            NavDestination current = NavHostFragment.findNavController(this).getCurrentDestination();
            // Navigate only when the target is known to the current destination or the graph
            if ((current != null ? current.getAction(destinationId) : null) == null && NavHostFragment.findNavController(this).getGraph().getAction(destinationId) == null) {
                return;
            }
            controller.navigate(destinationId, bundle, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only while the view exists. Before onViewCreated or after the view is destroyed,
     * getView is null and the call does nothing, as it also does for layouts without
     * setting_title_tv.
     */
    public final void setTitleText(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        View view = getView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.setting_title_tv);
            if (textView != null) {
                textView.setText(name);
            }
        }
    }

    /**
     * Inflates dialog_rename, shows it, then wires its buttons. Cancel receives the dialog; save
     * receives the dialog, the name field and the callback, so entered text reaches function only
     * through DeviceSettingClickListener. The name argument becomes the dialog's title, not the
     * field's initial text.
     */
    public final void showRenameDialog(String name, final Function1 function) {
        Intrinsics.checkNotNullParameter(name, "name");
        i_2 builder = new i_2(requireContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        View inflate = layoutInflater.inflate(R.layout.dialog_rename, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ((d_2) builder.r).o = inflate;
        Dialog dialog = builder.d();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(17170445);
        }
        dialog.show();
        TextView textView = (TextView) inflate.findViewById(R.id.title_tv);
        EditText editText = (EditText) inflate.findViewById(R.id.name_et);
        ((TextView) inflate.findViewById(R.id.cancel_tv)).setOnClickListener(new ViewClickListener(12, dialog));
        ((TextView) inflate.findViewById(R.id.save_tv)).setOnClickListener(new DeviceSettingClickListener(dialog, editText, function, 5));
        textView.setText(name);
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // Width is three quarters of the screen, for example 1080 × 0.75 = 810 pixels on a
            // 1080-pixel display; the height of -2 lets the content decide.
            window3.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.75), -2);
        }
    }

    /**
     * Like setTitleText, but also makes the title clickable through a ViewClickListener holding
     * the action. A missing view or title view leaves both the text and the listener unset.
     */
    public final void setTitleWithAction(String name, final Function0 action) {
        Intrinsics.checkNotNullParameter(name, "name");
        View view = getView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.setting_title_tv);
            if (textView != null) {
                textView.setText(name);
                textView.setOnClickListener(new ViewClickListener(11, action));
            }
        }
    }

    /**
     * Subclasses that call super get the status colour and back-button listener. Layouts without
     * back_btn simply get no back listener.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setStatusColor(R.color.bottom_grey);
        ImageView imageView = (ImageView) view.findViewById(R.id.back_btn);
        if (imageView != null) {
            imageView.setOnClickListener(new ViewClickListener(10, this));
        }
    }
}
