/*
 * Inflates the guest key layout and keeps its root, key list and add button as final fields, so a
 * screen can wire them up without looking views up again. inflate finds the list first and then
 * the button, and throws on the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.elvotor.app.R;

/**
 * Binds the guest key screen of a lock: the list of its guest keys and the button that adds one.
 */
public final class GuestKeyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView keyList;

    @NonNull
    public final Button addButton;

    /**
     * Stores the views as given and checks nothing, so a caller that skips inflate must pass views
     * taken from the same layout.
     */
    public GuestKeyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView keyList, @NonNull Button addButton) {
        this.rootView = rootView;
        this.keyList = keyList;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestKeyListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // getRoot() to its own container.
        View rootView = inflater.inflate(R.layout.fg_guest_key_list, null, false);
        // id always holds the last ID looked up, so on fall-through the exception names the absent
        // view: if the list is found but the button is not, the message carries guest_key_add.
        int id = R.id.guest_key_list;
        RecyclerView keyList = rootView.findViewById(id);
        if (keyList != null) {
            id = R.id.guest_key_add;
            Button addButton = rootView.findViewById(id);
            if (addButton != null) {
                // The cast needs the layout's top element to be a LinearLayout; any other root
                // type throws ClassCastException here instead of the missing-view error.
                return new GuestKeyListBinding((LinearLayout) rootView, keyList, addButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
