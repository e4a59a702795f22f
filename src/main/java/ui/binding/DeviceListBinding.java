/*
 * Inflates the device list layout and finds its four child views, failing with the ID of the first
 * one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;
import co.utils.recycle.EmptyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the devices tab: the add and QR buttons, the device list and the text shown while the
 * list is empty.
 */
public final class DeviceListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView addButton;
    public final TextView emptyView;
    public final TextView qrButton;
    public final EmptyRecyclerView recyclerView;

    public DeviceListBinding(LinearLayout rootView, TextView addButton, TextView emptyView, TextView qrButton, EmptyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.qrButton = qrButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DeviceListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fr_device_list, null, false);
        // id is updated before each lookup, so at the throw it names the view that was not found;
        // a missing qr_button gives a message ending in ":id/qr_button".
        int id = R.id.add_button;
        TextView addButton = ViewBindings.findChildViewById(root, id);
        if (addButton != null) {
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView != null) {
                id = R.id.qr_button;
                TextView qrButton = ViewBindings.findChildViewById(root, id);
                if (qrButton != null) {
                    // The view with ID device_list fills the recyclerView field.
                    id = R.id.device_list;
                    EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        // This is reached only when all four views were found, and the root must
                        // be a LinearLayout for the cast.
                        return new DeviceListBinding((LinearLayout) root, addButton, emptyView, qrButton, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
