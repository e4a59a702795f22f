/*
 * Static-only holder: the private constructor stops instances, and A discards whatever the
 * callback returns.
 */
package app.util;

import core.ResultWrapper;

import kotlin.jvm.functions.Function1;

/** Hands a result to a result callback. */
public final class a_2 {
    private a_2() {
    }

    /** Wraps value (a CHResultState, or a failure) as a result and gives it to the callback. */
    public static void A(Object value, Function1 callback) {
        callback.invoke(new ResultWrapper(value));
    }
}
