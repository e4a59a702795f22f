package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import Q0.a_2;

/**
 * Views of the Matter command list.
 */
public final class MatterBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public MatterBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
