package app.device.list;

/**
 * A row holder of the settings lists, bound by GenericAdapter.
 */
public interface ItemBinder extends GenericViewHolder {
}
