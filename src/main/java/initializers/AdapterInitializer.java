package initializers;

import app.colorpicker.BaseColorPickerFragment;
import functions.Producer;
import options.OptionAdapter;
import runtime.ArityFunction;

/**
 * Makes the options adapter of a screen's "+" balloon the first time it is needed.
 */
public final class AdapterInitializer extends ArityFunction implements Producer {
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
