/*
 * A zero-argument Kotlin function over the stored fragment. invoke keeps nothing, so each call
 * returns a new OptionAdapter, and keeping one adapter needs the result cached where it is used.
 */
package initializers;

import app.colorpicker.BaseColorPickerFragment;
import kotlin.jvm.functions.Function0;
import options.OptionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the options adapter of a screen's "+" balloon the first time it is needed.
 */
public final class AdapterInitializer extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final BaseColorPickerFragment fragment;

    public AdapterInitializer(int kind, BaseColorPickerFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return new OptionAdapter(this.fragment);
    }
}
