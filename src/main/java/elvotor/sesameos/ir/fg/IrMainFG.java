/*
 * Sets up the main screen. getViewBinder builds an IconBinding from the fragment's inflater.
 * onViewCreated wires the two buttons to FragmentClickListener instances told apart by 0 and 1,
 * fills a three-column grid with two string items through MultiTypeAdapter and sets the status bar
 * color.
 */
package elvotor.sesameos.ir.fg;

import elvotor.sesameos.ir.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import action.ItemAction;
import app.device.list.MultiTypeAdapter;
import base.FragmentClickListener;
import app.ir.IrBaseFragment;
import databinding.IconBinding;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class IrMainFG extends IrBaseFragment {
    @NonNull
    @Override
    public final ViewBinding getViewBinder() {
        LayoutInflater inflater = getLayoutInflater();
        return IconBinding.inflate(inflater);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((IconBinding) getBind()).firstButton.setOnClickListener(new FragmentClickListener(this, 0));

        ((IconBinding) getBind()).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView recyclerView = ((IconBinding) getBind()).recyclerView;
        // Only two fixed string items, "A" and "B", feed the adapter.
        ArrayList<String> apps = CollectionsKt.arrayListOf("A", "B");
        recyclerView.setAdapter(new MultiTypeAdapter(apps, new ItemAction(15, this), 1));

        ((IconBinding) getBind()).secondButton.setOnClickListener(new FragmentClickListener(this, 1));
        setStatusColor(R.color.app_color_bg);
    }
}
