package app.colorpicker;

/**
 * Marks the app's device screens, so tasks and listeners can hold any of them.
 */
public interface BaseFragment {
}
