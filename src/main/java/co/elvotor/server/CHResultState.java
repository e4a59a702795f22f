/*
 * A generic result holder that stores one value fixed at construction and returns it from getData.
 * Its two subclasses, CHResultStateBle and CHResultStateNetworks, add no state and differ only in
 * type.
 */
package co.elvotor.server;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CHResultState<T> {
    public static final int $stable = 0;
    private final T data;

    // Constructor taking Kotlin's constructor marker, used by the subclasses.
    public CHResultState(Object data, DefaultConstructorMarker marker) {
        // The marker argument is ignored; both subclasses pass null for it.
        this((T) data);
    }

    private CHResultState(T data) {
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }



    public static class CHResultStateBle<T> extends CHResultState<T> {
        public static final int $stable = 0;

        public CHResultStateBle(T data) {
            super(data, (DefaultConstructorMarker) null);
        }
    }

    public static class CHResultStateNetworks<T> extends CHResultState<T> {
        public static final int $stable = 0;

        public CHResultStateNetworks(T data) {
            super(data, (DefaultConstructorMarker) null);
        }
    }
}
