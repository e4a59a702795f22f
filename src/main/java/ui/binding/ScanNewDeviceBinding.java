/*
 * Inflates the device scan layout and binds its empty-state text and device list, checking each
 * one in turn and throwing with the ID of the first that is absent.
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
 * Views of the add-device screen: the list of devices in range and the text shown while none is
 * found.
 */
public final class ScanNewDeviceBinding implements ViewBinding {
    /**
     * The fields carry no nullability annotations, but inflate only ever passes views it has
     * checked are non-null.
     */
    public final LinearLayout rootView;
    public final TextView emptyView;
    public final EmptyRecyclerView recyclerView;

    public ScanNewDeviceBinding(LinearLayout rootView, TextView emptyView, EmptyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ScanNewDeviceBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fr_scan_new_device, null, false);
        int id = R.id.empty_view;
        // ViewBindings.findChildViewById searches the root's children and their subtrees but not
        // the root itself, so the root can never stand in for this ID.
        TextView emptyView = ViewBindings.findChildViewById(root, id);
        if (emptyView != null) {
            id = R.id.device_list;
            // The generic result is cast on assignment, so a view of another type under this ID
            // throws ClassCastException rather than the missing-view error.
            EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // The cast needs the layout's top element to be a LinearLayout.
                return new ScanNewDeviceBinding((LinearLayout) root, emptyView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
