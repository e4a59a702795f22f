// Stands in for a Sesame 2 lock (model byte 0). Its positions are unset until the app sets them.
package co.elvotor.sesame.ble.standin;

/** A Sesame 2: twelve setting bytes, the lock and unlock positions and the ranges around them. */
final class StandInSesame2 extends StandInLock {
    StandInSesame2() {
        super(0, 0, 0);
    }

    @Override
    byte[] settings() {
        return concat(concat(concat(le16(this.lockPosition), le16(this.unlockPosition)), concat(le16(this.lockPosition - RANGE), le16(this.lockPosition + RANGE))),
                concat(le16(this.unlockPosition - RANGE), le16(this.unlockPosition + RANGE)));
    }
}
