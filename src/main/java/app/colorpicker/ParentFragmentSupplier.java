/*
 * Provides zero-argument function objects for BaseColorPickerFragment's activityViewModel, which
 * creates them with kinds 0, 1 and 2. Every call goes through requireActivity, so the view model
 * is taken from the activity's store and can be shared with the activity's other fragments. Calls
 * made while the fragment is detached throw IllegalStateException.
 */
package app.colorpicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the host activity's view model store, creation extras or factory, chosen by kind.
public final class ParentFragmentSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final BaseColorPickerFragment fragment;

    public ParentFragmentSupplier(BaseColorPickerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the store and 1 the extras, and any other kind gives the factory.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
