/*
 * Builds a screen of fixed command labels. getViewBinder inflates its layout and checks, in order,
 * for the background image, recycler view, toolbar and two text views, throwing on the first that
 * is missing. onViewCreated fills the recycler view with four fixed labels through StringAdapter,
 * then sets the status bar color and the title text.
 */
package elvotor.sesameos.ir.fg;

import elvotor.sesameos.ir.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ir.IrBaseFragment;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import databinding.MatterBinding;
import irbinding.ToolbarBinding;
import kotlin.collections.CollectionsKt;
import app.list.StringAdapter;

public final class IrMatterFg extends IrBaseFragment {
    @NonNull
    @Override
    public final ViewBinding getViewBinder() {
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.fr_ir_matter, (ViewGroup) null, false);
        // Id of the first required child view that is missing
        int missingId = R.id.background;
        // The background, txtAdd and txtWait views are looked up only to prove they exist; none of
        // them is kept.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.background)) != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                View findView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (findView != null) {
                    ToolbarBinding.bind(findView);
                    missingId = R.id.txtAdd;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtAdd)) != null) {
                        missingId = R.id.txtWait;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtWait)) != null) {
                            // MatterBinding receives only the root and the recycler view, even
                            // though five children had to be present.
                            return new MatterBinding((ConstraintLayout) inflate, recyclerView);
                        }
                    }
                }
            }
        }
        // For example, if everything up to the toolbar exists but txtAdd is absent, missingId was
        // last set to R.id.txtAdd, and that resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The four labels are passed in this order, together with a StaticResponseDispatcher built
        // with 29.
        StringAdapter stringAdapter = new StringAdapter(
                CollectionsKt.arrayListOf("开关", "门锁", "空调", "灯"), new StaticResponseDispatcher(29));
        ((MatterBinding) getBind()).recyclerView.setAdapter(stringAdapter);
        setStatusColor(R.color.app_color_bg);
        setTitleText("操作指令");
    }
}
