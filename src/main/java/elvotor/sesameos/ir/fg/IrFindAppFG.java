/*
 * Inflates a screen whose app bar, button, toolbar and title must exist and wraps its root in a
 * FindAppBinding with 0. No child view is kept, and onViewCreated adds nothing beyond the base
 * class.
 */
package elvotor.sesameos.ir.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.ir.IrBaseFragment;

import irbinding.FindAppBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IrFindAppFG extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492958, null, false);
        // Each lookup first stores its id in i so the exception names the view that is missing;
        // the views are only checked and then dropped.
        int i = 2131296423;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131296423)) != null) {
            i = 2131296466;
            if (((ImageButton) ViewBindings.findChildViewById(inflate, 2131296466)) != null) {
                i = 2131297072;
                if (((Toolbar) ViewBindings.findChildViewById(inflate, 2131297072)) != null) {
                    i = 2131297114;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297114)) != null) {
                        return new FindAppBinding((ConstraintLayout) inflate, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws if the framework passes a null view; the rest of the setup is left to the base
        // class.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
