/*
 * Shows a four-column grid of icon choices. There are nineteen font entries, labelled 0 to 12, ON,
 * OFF, STOP, START, FM and AM, followed by a last "add" entry that carries an image resource and 2
 * instead of a font type. Taps go to a FragmentAction built with 13 and this fragment. The binding
 * comes straight from IconBinding.inflate, with no per-view checks here.
 */
package elvotor.sesameos.ir.fg;

import action.FragmentAction;

import app.device.list.MultiTypeAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ir.IrBaseFragment;

import irbinding.IconBinding;

import app.list.BeanIcon;

import model.IconType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IrIconFG extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        return IconBinding.inflate(getLayoutInflater());
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getContext();
        ((IconBinding) getBind()).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RecyclerView recyclerView = ((IconBinding) getBind()).recyclerView;
        // The order built here is the grid order, left to right and then down; the "add" entry
        // comes last.
        recyclerView.setAdapter(new MultiTypeAdapter(CollectionsKt.arrayListOf(new BeanIcon("0", IconType.FONT, null, 4), new BeanIcon("1", IconType.FONT, null, 4), new BeanIcon("2", IconType.FONT, null, 4), new BeanIcon("3", IconType.FONT, null, 4), new BeanIcon("4", IconType.FONT, null, 4), new BeanIcon("5", IconType.FONT, null, 4), new BeanIcon("6", IconType.FONT, null, 4), new BeanIcon("7", IconType.FONT, null, 4), new BeanIcon("8", IconType.FONT, null, 4), new BeanIcon("9", IconType.FONT, null, 4), new BeanIcon("10", IconType.FONT, null, 4), new BeanIcon("11", IconType.FONT, null, 4), new BeanIcon("12", IconType.FONT, null, 4), new BeanIcon("ON", IconType.FONT, null, 4), new BeanIcon("OFF", IconType.FONT, null, 4), new BeanIcon("STOP", IconType.FONT, null, 4), new BeanIcon("START", IconType.FONT, null, 4), new BeanIcon("FM", IconType.FONT, null, 4), new BeanIcon("AM", IconType.FONT, null, 4), new BeanIcon("add", null, Integer.valueOf(2131231127), 2)), new FragmentAction(13, this), 3));
        // Passes a color resource id, not a color value.
        setStatusColor(2131100475);
    }
}
