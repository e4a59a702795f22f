package app.device.list;

/**
 * A row holder of the Wi-Fi lists, bound by GenericAdapter.
 */
public interface Bindable extends GenericViewHolder {
}
