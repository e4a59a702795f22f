/*
 * Reads status bits from the first byte of the data the parent keeps, and answers the parent's
 * battery and range questions with fixed values.
 */
package co.elvotor.sesame.open.device;

/**
 * The network status of a Wi-Fi Module 2: one flag byte, bit 0 access point, 1 network, 2 IoT,
 * 3 the access point's password checked.
 */
public class CHWifiModule2NetWorkStatus extends CHSesameProtocolMechStatus {
    public CHWifiModule2NetWorkStatus(byte[] data) {
        super(data);
    }

    /**
     * The bits are independent: a byte of 0x06 makes isNetWork and isIOTWork true while isAPWork
     * and isAPCheck are false. The data must hold at least one byte, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean isAPWork() {
        return (this.data[0] & 0x01) != 0;
    }

    public boolean isNetWork() {
        return (this.data[0] & 0x02) != 0;
    }

    public boolean isIOTWork() {
        return (this.data[0] & 0x04) != 0;
    }

    public boolean isAPCheck() {
        return (this.data[0] & 0x08) != 0;
    }

    /** Mains powered, so always full. */
    @Override
    public int getBatteryPrecentage() {
        return 100;
    }

    @Override
    public boolean isInLockRange() {
        // Always false, as isInUnlockRange is, so neither range ever applies to this status.
        return false;
    }

    @Override
    public boolean isInUnlockRange() {
        return false;
    }
}
