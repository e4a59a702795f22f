/*
 * Holds one decoded command answer in three final fields set once by the constructor. The payload
 * array is stored as given and returned as is, so whoever changes it changes what every later
 * getPayload call sees.
 */
package co.elvotor.sesame.ble;

/**
 * A device's answer to one command: the item code of the command, the result code (0 for success)
 * and the answer's payload. The frame is 0x07, item code, result code, payload.
 */
public final class SSM2ResponsePayload {
    private final byte cmdItCode;
    private final byte cmdResultCode;
    private final byte[] payload;

    public SSM2ResponsePayload(byte cmdItCode, byte cmdResultCode, byte[] payload) {
        this.cmdItCode = cmdItCode;
        this.cmdResultCode = cmdResultCode;
        this.payload = payload;
    }

    public byte getCmdItCode() {
        return this.cmdItCode;
    }

    public byte getCmdResultCode() {
        return this.cmdResultCode;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    /**
     * Any nonzero result code, negative byte values included, counts as failure.
     */
    public boolean isSuccess() {
        return this.cmdResultCode == 0;
    }
}
