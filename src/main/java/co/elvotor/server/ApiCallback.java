/*
 * Wraps a Kotlin one-argument function so it can be passed as a Function1 and as a
 * functions.Function. invoke and call both hand the result to the wrapped function and return what
 * it returns.
 */
package co.elvotor.server;


import kotlin.jvm.functions.Function1;

/**
 * A caller's callback in the two callback types that the API request bodies take.
 */
public final class ApiCallback implements Function1<Object, Object>, functions.Function {
    public final Function1 callback;

    public ApiCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object result) {
        return this.callback.invoke(result);
    }

    public Object call(Object result) {
        return this.callback.invoke(result);
    }
}
