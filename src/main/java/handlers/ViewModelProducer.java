/*
 * A zero-argument Kotlin function whose kind decides which of three activity-level objects invoke
 * returns. Because all three come from the activity, fragments using it get view models scoped to
 * the activity.
 */
package handlers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the friend screens the host activity's view model store (kind 0), creation extras (kind 1)
 * or factory (other kinds), so they share one FriendViewModel.
 */
public class ViewModelProducer extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ViewModelProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws when the fragment is not attached, so invoke must run
                // while it is.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
