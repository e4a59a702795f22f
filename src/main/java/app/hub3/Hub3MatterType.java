/*
 * An immutable pair of a display name and a MatterProductModel. Both fields are final and set
 * once, and MatterTypeItem names the same class.
 */
package app.hub3;

import co.elvotor.sesame.open.device.MatterProductModel;

/**
 * A Matter device type a lock can be added to a Hub3 as: the name shown and the hub's model value.
 */
public final class Hub3MatterType {
    public final String name;
    public final MatterProductModel model;

    public Hub3MatterType(String name, MatterProductModel model) {
        this.name = name;
        this.model = model;
    }
}
