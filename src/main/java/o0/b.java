package o0;

import androidx.lifecycle.ViewModelProvider;

/**
 * The factory that makes a view model with its no-argument constructor.
 */
public final class b {
    public static final ViewModelProvider.Factory a = new ViewModelProvider.NewInstanceFactory();
}
