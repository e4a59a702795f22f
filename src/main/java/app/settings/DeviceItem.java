/*
 * Implementers update the visible name text; callers pass the new name.
 */
package app.settings;

/**
 * A key row of a device's member list; setName shows a new name for the key after a rename.
 */
public interface DeviceItem {
    void setName(String name);
}
