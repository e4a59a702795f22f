/*
 * Adapts a Function into an androidx Observer so it can receive LiveData values: onChanged hands
 * each value to the delegate's invoke. Equality and hashing are taken from the delegate, so two
 * wrappers built around the same Function compare equal and hash alike. The kind field picks a
 * switch branch in every method, but all branches run the same code.
 */
package app.devices.callbacks;

import androidx.lifecycle.Observer;

import functions.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Any int is accepted; in each method, every case and the default branch behave identically,
     * so kind never changes the result.
     */
    public final int kind;
    /**
     * Every call is forwarded to this Function, and it also supplies equals and hashCode, so it
     * must not be null.
     */
    public final Function delegate;

    public ObserverWrapper(int i, Function function) {
        this.kind = i;
        this.delegate = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Each branch hands back the same delegate, which is what another wrapper's equals
        // compares against.
        switch (this.kind) {
            case 0: {
                return this.delegate;
            }
            case 1: {
                return this.delegate;
            }
            default: {
                return this.delegate;
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The delegate's return value from invoke is discarded, because Observer.onChanged returns
        // void.
        switch (this.kind) {
            case 0: {
                this.delegate.invoke(obj);
                return;
            }
            case 1: {
                this.delegate.invoke(obj);
                return;
            }
            default: {
                this.delegate.invoke(obj);
                return;
            }
        }
    }

    /**
     * Equality depends only on the wrapped function, not on kind or class. A fresh wrapper around
     * the same function equals an existing one, and so does any Observer that is also a
     * FunctionAdapter.
     */
    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter, or the result is false.
        // Its getFunctionDelegate result is then passed to this delegate's equals.
        switch (this.kind) {
            case 0: {
                return ((obj instanceof Observer) && obj instanceof FunctionAdapter) ? this.delegate.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
            }
            case 1: {
                return ((obj instanceof Observer) && obj instanceof FunctionAdapter) ? this.delegate.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
            }
            default: {
                return ((obj instanceof Observer) && obj instanceof FunctionAdapter) ? this.delegate.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate alone, matching equals, so wrappers that compare equal also share a
        // hash code.
        switch (this.kind) {
            case 0: {
                return this.delegate.hashCode();
            }
            case 1: {
                return this.delegate.hashCode();
            }
            default: {
                return this.delegate.hashCode();
            }
        }
    }
}
