/*
 * Looks up a view model lazily. The functions s, t and u supply the store, factory and creation
 * extras, and r is the Kotlin class. The first getValue builds a ViewModelProvider from them and
 * keeps the model it returns.
 */
package O3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A view model got lazily: r is its class, s gives the store, t the factory and u the creation
 * extras; the model is got from the store on the first getValue and kept.
 */
public class t_2 implements Lazy {
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    private Object cached;

    public t_2(Object r, Object s, Object t, Object u) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public Object getValue() {
        // The three functions are called only on the first call; later calls return the kept model
        // without calling them again.
        if (this.cached == null) {
            ViewModelStore store = (ViewModelStore) ((Function0) this.s).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((Function0) this.t).invoke();
            CreationExtras extras = (CreationExtras) ((Function0) this.u).invoke();
            // The KClass is turned into its Java class, which ViewModelProvider.get uses as the
            // key, so the same store gives back an existing model of that class.
            this.cached = new ViewModelProvider(store, factory, extras).get(JvmClassMappingKt.getJavaClass((KClass) this.r));
        }
        return this.cached;
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }
}
