/*
 * create returns the built component of type T; dependencies returns the Initializer classes it
 * needs first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component set up at app start: create() makes it, after the components it depends on.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
