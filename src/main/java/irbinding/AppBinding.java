package irbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import Q0.a_2;

/**
 * Views of the appliance category screen.
 */
public final class AppBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public AppBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
