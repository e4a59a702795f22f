/*
 * Shows a fixed, vertically scrolling list of eight appliance entries. getViewBinder inflates the
 * layout, checks that every required child view exists and keeps the root and the RecyclerView in
 * an AppBinding. onViewCreated then takes that binding from getBind and gives the RecyclerView a
 * linear layout manager, an adapter over the entries and a divider decoration. Taps on entries go
 * to a FragmentAction built with this fragment.
 */
package elvotor.sesameos.ir.fg;

import action.FragmentAction;

import app.device.list.MultiTypeAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;

import app.ir.IrBaseFragment;

import irbinding.AppBinding;

import app.list.BeanApp;
import app.list.ListDividerDecoration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IrAppFG extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492952, null, false);
        int i = 2131296423;
        // Each check first stores the id it is about to look up in i, so the exception below names
        // the first view that is missing. Only the RecyclerView is kept in the binding; the app
        // bar, button, toolbar and title only have to exist.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131296423)) != null) {
            i = 2131296466;
            if (((ImageButton) ViewBindings.findChildViewById(inflate, 2131296466)) != null) {
                i = 2131296916;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296916);
                if (recyclerView != null) {
                    i = 2131297072;
                    if (((Toolbar) ViewBindings.findChildViewById(inflate, 2131297072)) != null) {
                        i = 2131297114;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297114)) != null) {
                            return new AppBinding((ConstraintLayout) inflate, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getContext();
        ((AppBinding) getBind()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = ((AppBinding) getBind()).recyclerView;
        // The entries appear top to bottom in the order built here, and each passes the same 0 and
        // 6 after its label, so adding an appliance means adding one more BeanApp to this list.
        // The adapter holds these eight items from the start, so nothing has to be loaded before
        // the list appears.
        recyclerView.setAdapter(new MultiTypeAdapter(CollectionsKt.arrayListOf(new BeanApp("Split Ac", 0, 6), new BeanApp("TV", 0, 6), new BeanApp("Light", 0, 6), new BeanApp("AV Receiver", 0, 6), new BeanApp("Fan", 0, 6), new BeanApp("Cleaner", 0, 6), new BeanApp("Audio", 0, 6), new BeanApp("Curtain", 0, 6)), new FragmentAction(11, this), 2));
        // Both sizes are 16 dp converted to pixels for the current screen and truncated to int
        // before they reach ListDividerDecoration; on a density of 2.0 each becomes 32.
        float e = ViewUtils.dpToPx(requireContext(), 16);
        float e2 = ViewUtils.dpToPx(requireContext(), 16);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(requireContext, (int) e, (int) e2);
        ((AppBinding) getBind()).recyclerView.addItemDecoration(listDividerDecoration);
    }
}
