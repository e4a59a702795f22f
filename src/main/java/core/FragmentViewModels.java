/*
 * Builds a lazy view model holder for a fragment from three producers.
 */
package core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import viewmodel.ActivityViewModelLazy;

/**
 * View models that a fragment gets lazily.
 */
public final class FragmentViewModels {
    /**
     * The view model of the class, from the store, creation extras and factory that the producers
     * give when it is first read.
     */
    public static ActivityViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // ActivityViewModelLazy takes the factory producer before the extras producer, so these
        // two swap places relative to this method's parameters.
        return new ActivityViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
