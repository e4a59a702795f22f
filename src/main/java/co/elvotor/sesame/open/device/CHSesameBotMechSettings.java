/*
 * Seven one-byte Bot settings, held in public final fields with getters and packed in a fixed
 * order by toBytes. The object cannot be changed after construction, so a changed setting needs a
 * new instance.
 */
package co.elvotor.sesame.open.device;

/** The settings of a Bot: direction, the press times of lock, unlock and click, and the button mode. */
public class CHSesameBotMechSettings {
    /**
     * Each field is a single signed byte; a value above 127, such as 200, is stored as -56.
     */
    public final byte userPrefDir;
    public final byte lockSec;
    public final byte unlockSec;
    public final byte clickLockSec;
    public final byte clickHoldSec;
    public final byte clickUnlockSec;
    public final byte buttonMode;

    public CHSesameBotMechSettings(byte userPrefDir, byte lockSec, byte unlockSec, byte clickLockSec, byte clickHoldSec, byte clickUnlockSec, byte buttonMode) {
        this.userPrefDir = userPrefDir;
        this.lockSec = lockSec;
        this.unlockSec = unlockSec;
        this.clickLockSec = clickLockSec;
        this.clickHoldSec = clickHoldSec;
        this.clickUnlockSec = clickUnlockSec;
        this.buttonMode = buttonMode;
    }

    public byte getUserPrefDir() {
        return this.userPrefDir;
    }

    public byte getLockSec() {
        return this.lockSec;
    }

    public byte getUnlockSec() {
        return this.unlockSec;
    }

    public byte getClickLockSec() {
        return this.clickLockSec;
    }

    public byte getClickHoldSec() {
        return this.clickHoldSec;
    }

    public byte getClickUnlockSec() {
        return this.clickUnlockSec;
    }

    public byte getButtonMode() {
        return this.buttonMode;
    }

    /**
     * Byte i follows the constructor's argument order, from 0 userPrefDir to 6 buttonMode.
     * Reordering either the arguments or this array changes the layout that toBytes returns.
     */
    public byte[] toBytes() {
        return new byte[]{userPrefDir, lockSec, unlockSec, clickLockSec, clickHoldSec, clickUnlockSec, buttonMode};
    }
}
