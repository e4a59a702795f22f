package androidx.lifecycle;

/**
 * An observer of live data: b(value) is told each new value.
 */
public interface G_2 extends Observer {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
