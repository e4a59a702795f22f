package fragments;

import Q0.a_2;
import app.colorpicker.BaseDeviceFragment;

/**
 * A device screen that lists the user's devices to pick from.
 */
public abstract class BaseListFragment<T extends a_2> extends BaseDeviceFragment<T> {
}
