/*
 * Decodes a raw status array on every getter call; the constructor keeps the array without
 * checking its length. Subclasses reuse u16 and the layout.
 */
package co.elvotor.sesame.open.device;

/**
 * The mechanical status a device reports: battery voltage (mV), target and current position, and
 * flags. Bytes: 0-1 battery, 2-3 target, 4-5 position (little-endian), 6 flags.
 */
public class CHSesameProtocolMechStatus {
    public final byte[] data;

    public CHSesameProtocolMechStatus(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Unsigned little-endian: {0x64, 0x16} gives 0x1664, which is 5732.
     */
    protected final int u16(int index) {
        return (this.data[index] & 0xFF) | ((this.data[index + 1] & 0xFF) << 8);
    }

    public int getBatteryVoltage() {
        return u16(0);
    }

    /** The battery level from the voltage: 5.0 V and below is 0 %, 6.0 V and above is 100 %. */
    public int getBatteryPrecentage() {
        // Integer division, then clamped. 5732 mV gives 73; 4990 mV gives -1, clamped to 0; 6500
        // mV gives 150, clamped to 100.
        int percent = (getBatteryVoltage() - 5000) / 10;
        return Math.max(0, Math.min(100, percent));
    }

    public short getTarget() {
        // Signed via the short cast: bytes {0x00, 0x80} give u16 32768, returned as -32768.
        return (short) u16(2);
    }

    public short getPosition() {
        return (short) u16(4);
    }

    public boolean isInLockRange() {
        // Range flags and battery flag are separate bits of byte 6, so more than one can be set at
        // once.
        return (this.data[6] & 0x02) != 0;
    }

    public boolean isInUnlockRange() {
        return (this.data[6] & 0x04) != 0;
    }

    public boolean isBatteryCritical() {
        return (this.data[6] & 0x20) != 0;
    }
}
