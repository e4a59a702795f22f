/*
 * Builds a product list screen. getViewBinder inflates the list layout, checks that the recycler
 * view and toolbar children exist, and wraps the root and recycler view in a ListBinding.
 * onViewCreated casts getBind() to ListBinding, so the base fragment's binding must be the one
 * getViewBinder returned. It fills a vertical list with fourteen fixed BeanApp entries, adds inset
 * dividers and sets an empty title with a title action.
 */
package elvotor.sesameos.ir.fg;

import elvotor.sesameos.ir.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import action.ItemAction;
import app.device.list.MultiTypeAdapter;
import app.ir.IrBaseFragment;
import databinding.ListBinding;
import irbinding.ToolbarBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.list.BeanApp;
import app.list.ListDividerDecoration;
import title.TitleAction;
import com.google.android.material.internal.ViewUtils;

import java.util.ArrayList;

public final class IrListProductFg extends IrBaseFragment {

    @NonNull
    @Override
    public final ViewBinding getViewBinder() {
        LayoutInflater inflater = getLayoutInflater();
        // Passing a null parent with attach false returns the inflated root unattached, so the
        // binding owns it and no container receives it here.
        View inflate = inflater.inflate(R.layout.fr_ir_list, (ViewGroup) null, false);
        // Id of the first required child view that is missing
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        // Each lookup runs only if the one before it succeeded, so missingId always holds the id
        // of the first child found absent.
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            View findView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (findView != null) {
                // The toolbar binding is created only as a presence check; its result is not kept,
                // and ListBinding holds just the root and the recycler view.
                ToolbarBinding.bind(findView);
                return new ListBinding((ConstraintLayout) inflate, recyclerView);
            }
        }
        // This is the only exit when a child is missing. For example, if the recycler view exists
        // but the toolbar does not, missingId is R.id.toolbar and the message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ((ListBinding) getBind()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = ((ListBinding) getBind()).recyclerView;

        // Every entry has a null first argument and the same third argument, 3; only the middle
        // value differs between them.
        ArrayList<BeanApp> apps = CollectionsKt.arrayListOf(
                new BeanApp(null, 49152, 3),
                new BeanApp(null, 12032, 3),
                new BeanApp(null, 9984, 3),
                new BeanApp(null, 8192, 3),
                new BeanApp(null, 8448, 3),
                new BeanApp(null, 9472, 3),
                new BeanApp(null, 24576, 3),
                new BeanApp(null, 32768, 3),
                new BeanApp(null, 40960, 3),
                new BeanApp(null, 57344, 3),
                new BeanApp(null, 8960, 3),
                new BeanApp(null, 10496, 3),
                new BeanApp(null, 12544, 3),
                new BeanApp(null, 65279, 3));

        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(apps, new ItemAction(14, this), 2);
        recyclerView.setAdapter(multiTypeAdapter);

        // Both margins convert 16 dp to pixels by screen density, and the int casts below
        // truncate: at density 1.33, 16 dp is 21.28, which becomes 21 px.
        float dividerLeftMargin = ViewUtils.dpToPx(requireContext(), 16);
        float dividerRightMargin = ViewUtils.dpToPx(requireContext(), 16);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(requireContext(),
                (int) dividerLeftMargin, (int) dividerRightMargin);
        ((ListBinding) getBind()).recyclerView.addItemDecoration(itemDecoration);

        setTitleWithAction("", new TitleAction(2, this));

    }
}
