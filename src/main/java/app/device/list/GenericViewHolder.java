/*
 * DefaultViewHolder and SesameViewHolder implement it and cast the item to CHDevices.
 */
package app.device.list;

/**
 * A list row that GenericAdapter fills: bind shows the item at the position in the row's views.
 */
public interface GenericViewHolder {
    void bind(int position, Object item);
}
