/*
 * Passes its four arguments to t_2's constructor unchanged and adds no behaviour of its own.
 */
package viewmodel;

import O3.t_2;

/**
 * A view model of the host activity, got lazily.
 */
public final class ActivityViewModelLazy extends t_2 {
    public ActivityViewModelLazy(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
