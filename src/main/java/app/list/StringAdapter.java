package app.list;

import co.elvotor.app.R;

import C0.K_2;
import C0.j0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;

import java.util.ArrayList;

public final class StringAdapter extends K_2 {

    /**
     * The list is held as passed, not copied, so the caller's later changes alter what a() and g()
     * return.
     */
    public final ArrayList<String> items;

    // The dispatcher is accepted but not used.
    public StringAdapter(ArrayList<String> items, StaticResponseDispatcher staticResponseDispatcher) {
        this.items = items;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void g(j0_2 holder, int position) {
        TextHolder textHolder = (TextHolder) holder;
        String item = this.items.get(position);
        textHolder.title.setText(item);
        // Mode 0 ignores the click. Setting a listener still makes the row clickable.
        textHolder.a.setOnClickListener(new PairingClickListener(0));
    }

    @Override
    public final j0_2 i(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_list_item, parent, false);
        return new TextHolder(inflate);
    }
}
