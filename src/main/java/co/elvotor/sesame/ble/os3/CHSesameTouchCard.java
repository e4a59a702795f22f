/*
 * Decodes one keypad entry from raw bytes. The constructor reads the three-byte header, then takes
 * the id as hex text and the name as UTF-8 from the positions the header gives, and the getters
 * return those values.
 */
package co.elvotor.sesame.ble.os3;

import co.elvotor.sesame.utils.DataExtentionKt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One entry of a keypad (card, fingerprint, passcode) as the keypad sends it and the cloud keeps
 * it: type, id length, name length, the id bytes, the name bytes (UTF-8). More entries may follow
 * in the same bytes.
 */
public final class CHSesameTouchCard {
    private final byte cardType;
    private final int idLength;
    private final int nameLength;
    private final String cardID;
    private final String cardName;

    public CHSesameTouchCard(byte[] data) {
        this.cardType = data[0];
        // The lengths are masked, so they read 0 to 255.
        this.idLength = data[1] & 0xFF;
        this.nameLength = data[2] & 0xFF;
        // The id starts right after the three header bytes. Example: 01 02 03 AB CD 61 62 63 gives
        // type 1, an id made from AB CD, and the name "abc". Only this first entry is read, so any
        // bytes after 3 + id length + name length are ignored.
        this.cardID = DataExtentionKt.toHexString(Arrays.copyOfRange(data, 3, 3 + this.idLength));
        // The name follows directly after the id bytes.
        this.cardName = new String(data, 3 + this.idLength, this.nameLength, StandardCharsets.UTF_8);
    }

    public byte getCardType() {
        return this.cardType;
    }

    public int getIdLength() {
        return this.idLength;
    }

    public int getNameLength() {
        return this.nameLength;
    }

    public String getCardID() {
        return this.cardID;
    }

    public String getCardName() {
        return this.cardName;
    }
}
