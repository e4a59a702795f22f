/*
 * Holds either a plain value or an h_2. isSuccess tells them apart and drives onSuccess, onFailure
 * and toString, so exactly one of the two callbacks runs.
 */
package y5;

import kotlin.jvm.functions.Function1;

/**
 * The result of an operation handed to a callback: e is the value, or an {@link h_2} when the
 * operation failed.
 */
public class i_2<T> {
    public final Object e;

    public i_2(Object value) {
        this.e = value;
    }

    /**
     * The exception of a failed value, or null.
     */
    public static Throwable a(Object value) {
        // Static, so it also works on a raw value, such as the e that FriendResultCallback passes
        // it.
        return value instanceof h_2 ? ((h_2) value).e : null;
    }

    public boolean isSuccess() {
        return !(this.e instanceof h_2);
    }

    public i_2<T> onSuccess(Function1<? super T, ?> action) {
        if (isSuccess()) action.invoke((T) this.e);
        // Returns this, so onSuccess and onFailure can be chained.
        return this;
    }

    public i_2<T> onFailure(Function1<? super Throwable, ?> action) {
        if (!isSuccess()) action.invoke(((h_2) this.e).e);
        return this;
    }

    @Override
    public String toString() {
        return isSuccess() ? "Success(" + this.e + ")" : this.e.toString();
    }
}
