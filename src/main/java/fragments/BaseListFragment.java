package fragments;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;

/**
 * A device screen that lists the user's devices to pick from.
 */
public abstract class BaseListFragment<T extends ViewBinding> extends BaseDeviceFragment<T> {
}
