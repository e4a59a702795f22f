/*
 * Decodes the raw settings bytes each time a getter runs; the constructor only keeps the array.
 */
package co.elvotor.sesame.open.device;

/** The settings of a Sesame 5: lock position, unlock position and auto-lock seconds, little-endian shorts. */
public class CHSesame5MechSettings {
    public final byte[] data;

    public CHSesame5MechSettings(byte[] data) {
        this.data = data;
    }

    private short s16(int index) {
        // Little-endian and signed: {0x1E, 0x00} gives 30, and {0xFF, 0xFF} gives -1.
        return (short) ((this.data[index] & 0xFF) | ((this.data[index + 1] & 0xFF) << 8));
    }

    public short getLockPosition() {
        return s16(0);
    }

    public short getUnlockPosition() {
        return s16(2);
    }

    /** 0 when auto-lock is off. */
    public short getAutoLockSecond() {
        // Reads bytes 4 and 5, so data must hold at least six bytes.
        return s16(4);
    }

    public boolean isConfigured() {
        return getLockPosition() != getUnlockPosition();
    }
}
