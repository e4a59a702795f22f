/*
 * Holds one unsolicited message from a device as two final fields, returning the payload array as
 * it was given, without a copy.
 */
package co.elvotor.sesame.ble;

/** What a device tells without being asked: the item code and its payload. The frame is 0x08, item code, payload. */
public final class SSM3PublishPayload {
    private final byte cmdItCode;
    private final byte[] payload;

    public SSM3PublishPayload(byte cmdItCode, byte[] payload) {
        this.cmdItCode = cmdItCode;
        this.payload = payload;
    }

    public byte getCmdItCode() {
        return this.cmdItCode;
    }

    public byte[] getPayload() {
        return this.payload;
    }
}
