// Stands in for a Sesame 5 lock (model byte 5), its positions set at the factory.
package co.elvotor.sesame.ble.standin;

/** A Sesame 5: six setting bytes, the lock and unlock positions and the auto-lock seconds. */
final class StandInSesame5 extends StandInLock {
    StandInSesame5() {
        super(5, 0, 256);
    }

    @Override
    byte[] settings() {
        return concat(concat(le16(this.lockPosition), le16(this.unlockPosition)), le16(this.autolockSecond));
    }

    @Override
    void command(byte item, byte[] data) {
        super.command(item, data);
        if (item == AUTOLOCK && data.length >= 2) {
            publish(MECH_SETTING, settings());
        }
    }
}
