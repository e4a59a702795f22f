package androidx.lifecycle;

/**
 * Live data that the app sets: d() and g() read the value, f(value) sets it, g(value) posts it,
 * e(owner, observer) observes it for the owner's lifecycle.
 */
public class F_2<T> extends MutableLiveData<T> {
    public F_2() {
    }

    public F_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public T g() {
        return getValue();
    }

    public void f(T value) {
        setValue(value);
    }

    /**
     * Sets the value from any thread; observers hear it on the main thread.
     */
    public void g(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
