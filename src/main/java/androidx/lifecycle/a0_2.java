package androidx.lifecycle;

import viewmodel.ModelExtras;

/**
 * Makes view models: c(modelClass, extras) gives a new one.
 */
public interface a0_2 {
    Y_2 c(Class modelClass, ModelExtras extras);
}
