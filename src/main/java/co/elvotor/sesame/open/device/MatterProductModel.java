/*
 * Each constant carries a fixed number through getValue, so reordering the constants leaves the
 * numbers unchanged, unlike ordinal().
 */
package co.elvotor.sesame.open.device;

/** What a device is to the Hub 3's Matter bridge when it is added to the hub. */
public enum MatterProductModel {
    None(0),
    DoorLock(1),
    OnOffSwitch(2);

    private final int value;

    MatterProductModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
