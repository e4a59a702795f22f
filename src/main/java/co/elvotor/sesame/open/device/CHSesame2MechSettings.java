/*
 * Reads the lock and unlock positions and their ranges out of a raw byte array on each call;
 * nothing is parsed or cached in the constructor.
 */
package co.elvotor.sesame.open.device;

/**
 * The lock and unlock positions of a Sesame 2 and the ranges around them: six little-endian
 * shorts, twelve bytes.
 */
public class CHSesame2MechSettings {
    public final byte[] data;

    /**
     * Takes the array as is. One shorter than twelve bytes makes the later getters throw
     * ArrayIndexOutOfBoundsException.
     */
    public CHSesame2MechSettings(byte[] data) {
        this.data = data;
    }

    private short s16(int index) {
        // Low byte first, then the cast to short restores the sign: {0x00, 0x04} gives 1024, and
        // {0xFF, 0xFF} gives -1.
        return (short) ((this.data[index] & 0xFF) | ((this.data[index + 1] & 0xFF) << 8));
    }

    public short getLockPosition() {
        return s16(0);
    }

    public short getUnlockPosition() {
        return s16(2);
    }

    public short getLockRangeMin() {
        return s16(4);
    }

    public short getLockRangeMax() {
        return s16(6);
    }

    public short getUnlockRangeMin() {
        return s16(8);
    }

    public short getUnlockRangeMax() {
        return s16(10);
    }

    /** False until lock and unlock positions have been set apart. */
    public boolean isConfigured() {
        return getLockPosition() != getUnlockPosition();
    }
}
