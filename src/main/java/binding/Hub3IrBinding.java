/*
 * Holds the hub3_ir layout's views after a one-time lookup: inflate builds the view tree and
 * passes it to bind, which finds each required child by id and fails at once if one is missing.
 * The root must itself be a LinearLayout, and every field is non-null once constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a Hub3's IR remote screen: the learn panel and the control panel, one shown at a
 * time, and the list of codes.
 */
public final class Hub3IrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final LinearLayout learnPanel;

    @NonNull
    public final TextView learnDoneButton;

    @NonNull
    public final LinearLayout controlPanel;

    @NonNull
    public final TextView learnButton;

    @NonNull
    public final RecyclerView recyclerView;

    public Hub3IrBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull LinearLayout learnPanel,
                         @NonNull TextView learnDoneButton, @NonNull LinearLayout controlPanel, @NonNull TextView learnButton,
                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.learnPanel = learnPanel;
        this.learnDoneButton = learnDoneButton;
        this.controlPanel = controlPanel;
        this.learnButton = learnButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hub3IrBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout parameters are not resolved
        // here, and the caller attaches getRoot where it is needed.
        return bind(inflater.inflate(R.layout.hub3_ir, null, false));
    }

    @NonNull
    public static Hub3IrBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so breaking out of the labelled block leaves it
        // naming the missing view. The lookups run in field order, so when several views are
        // missing, the earliest one is reported.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.learnPanel;
            LinearLayout learnPanel = ViewBindings.findChildViewById(rootView, id);
            if (learnPanel == null) break missingId;
            id = R.id.learnDoneButton;
            TextView learnDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (learnDoneButton == null) break missingId;
            id = R.id.controlPanel;
            LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlPanel == null) break missingId;
            id = R.id.learnButton;
            TextView learnButton = ViewBindings.findChildViewById(rootView, id);
            if (learnButton == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // Reached only when all six children exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new Hub3IrBinding((LinearLayout) rootView, btnBack, learnPanel, learnDoneButton, controlPanel, learnButton, recyclerView);
        }
        // getResourceName turns the id into its full resource name, so the message ends with the
        // name of the missing view, for example one ending in id/learnButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
