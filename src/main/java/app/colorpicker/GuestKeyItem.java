/*
 * Wraps a CHGuestKeyCut for the member list; renaming replaces the wrapped key.
 */
package app.colorpicker;

import app.settings.DeviceItem;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;

/**
 * A guest key row of the member list; count numbers the users listed under it.
 */
public final class GuestKeyItem implements DeviceItem {
    public CHGuestKeyCut keyCut;
    public int count;

    public GuestKeyItem(CHGuestKeyCut keyCut) {
        this.keyCut = keyCut;
    }

    @Override
    public void setName(String name) {
        // The guest key id is kept and only the name changes in the new CHGuestKeyCut.
        this.keyCut = new CHGuestKeyCut(this.keyCut.getGuestKeyId(), name);
    }
}
