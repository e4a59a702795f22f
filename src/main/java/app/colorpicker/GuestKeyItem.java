package app.colorpicker;

import co.elvotor.sesame.server.dto.CHGuestKeyCut;

/**
 * A guest key row of the member list; count numbers the users listed under it.
 */
public final class GuestKeyItem {
    public final CHGuestKeyCut keyCut;
    public int count;

    public GuestKeyItem(CHGuestKeyCut keyCut) {
        this.keyCut = keyCut;
    }
}
