package co.elvotor.sesame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's screens: the view comes from the binding that getViewBinder makes, and
 * getBind gives that binding while the view exists.
 */
public abstract class BaseFG<T extends ViewBinding> extends Fragment {
    private T bind;

    public abstract ViewBinding getViewBinder();

    public T getBind() {
        return this.bind;
    }

    /**
     * Colours the status bar with the colour resource.
     */
    public void setStatusColor(int colorRes) {
        requireActivity().getWindow().setStatusBarColor(requireContext().getColor(colorRes));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bind = (T) getViewBinder();
        return this.bind.getRoot();
    }
}
