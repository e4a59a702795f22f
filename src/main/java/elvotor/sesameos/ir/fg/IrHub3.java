/*
 * Inflates a screen whose only required view is the toolbar. It binds that toolbar only as a
 * check, wraps the root in a FindAppBinding with 1 and sets a fixed title.
 */
package elvotor.sesameos.ir.fg;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ir.IrBaseFragment;

import irbinding.FindAppBinding;
import irbinding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IrHub3 extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492962, null, false);
        // With only one required view, the exception names that id directly instead of tracking it
        // in a variable.
        View v = ViewBindings.findChildViewById(inflate, 2131297075);
        if (v != null) {
            ToolbarBinding.bind(v);
            return new FindAppBinding((ConstraintLayout) inflate, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297075)));
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setTitleText("Hub3");
    }
}
