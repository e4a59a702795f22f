// Stands in for a bike lock (model byte 3, or 6 for a Bike Lock 2): it opens when told, and its
// rider pushes the shackle back in ten seconds later.
package co.elvotor.sesame.ble.standin;

/** A bike lock, locked until unlocked. */
class StandInBike extends StandInDevice {
    boolean locked = true;

    StandInBike() {
        super(3);
    }

    StandInBike(int productType) {
        super(productType);
    }

    byte[] status() {
        return concat(concat(concat(le16(5800), le16(0)), le16(0)), new byte[]{(byte) (this.locked ? 0x02 : 0x04), 0});
    }

    @Override
    byte[] registrationInfo() {
        return status();
    }

    @Override
    byte[] loginInfo() {
        return concat(loginHeader(0), status());
    }

    @Override
    void command(byte item, byte[] data) {
        if (item != UNLOCK) {
            respond(item, REFUSED, new byte[0]);
            return;
        }
        this.locked = false;
        respond(item, OK, new byte[0]);
        publish(MECH_STATUS, status());
        this.radio.air.postDelayed(() -> {
            this.locked = true;
            publish(MECH_STATUS, status());
        }, 10000);
    }
}
