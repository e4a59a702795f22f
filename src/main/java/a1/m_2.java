package a1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Gets view models from a store, making missing ones with the factory and the extras.
 */
public final class m_2 {
    public final ViewModelProvider provider;

    public m_2(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /**
     * The model of the class kept under the key, made when the store has none.
     */
    public ViewModel C(KClass modelClass, String key) {
        return this.provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
