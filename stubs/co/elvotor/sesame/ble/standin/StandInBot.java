// Stands in for a Bot (model byte 2): an arm that presses to its lock side, its unlock side, or
// clicks, with seven setting bytes.
package co.elvotor.sesame.ble.standin;

import java.util.Arrays;

/** A Bot: its arm position is the lock position 0 or the unlock position 100. */
final class StandInBot extends StandInDevice {
    static final byte CLICK = 15;
    static final byte BOT_SETTING = 16;

    int position = 100;
    byte[] settings = {0, 10, 10, 10, 20, 10, 0};

    StandInBot() {
        super(2);
    }

    byte[] settings12() {
        return Arrays.copyOf(this.settings, 12);
    }

    byte[] status() {
        int flags = this.position == 0 ? 0x02 : 0x04;
        return concat(concat(concat(le16(5900), le16(this.position)), le16(this.position)), new byte[]{(byte) flags, 0});
    }

    @Override
    byte[] registrationInfo() {
        return concat(settings12(), status());
    }

    @Override
    byte[] loginInfo() {
        return concat(concat(loginHeader(0), settings12()), status());
    }

    @Override
    void command(byte item, byte[] data) {
        switch (item) {
            case LOCK:
                this.position = 0;
                break;
            case UNLOCK:
            case CLICK:
                // A click presses and comes back to rest.
                this.position = 100;
                break;
            case BOT_SETTING:
                this.settings = Arrays.copyOf(data, 7);
                respond(item, OK, this.settings);
                return;
            default:
                respond(item, REFUSED, new byte[0]);
                return;
        }
        respond(item, OK, new byte[0]);
        publish(MECH_STATUS, status());
    }
}
