package Q0;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding: the views of one inflated layout, with a() giving the layout's root.
 */
public interface a_2 extends ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
