// Stands in for a Bot 2 (model byte 17): ten click scripts, one of them current.
package co.elvotor.sesame.ble.standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A Bot 2: each script is a name and steps of an action byte and a time byte. */
final class StandInBot2 extends StandInDevice {
    static final byte CLICK = 15;
    static final byte SELECT_SCRIPT = 17;
    static final byte GET_SCRIPT = 18;
    static final byte SET_SCRIPT = 19;

    final byte[][] names = new byte[10][];
    final byte[][] steps = new byte[10][];
    int current;
    int clicks;

    StandInBot2() {
        super(17);
        for (int i = 0; i < 10; i++) {
            this.names[i] = ("Script " + (i + 1)).getBytes(StandardCharsets.UTF_8);
            this.steps[i] = new byte[]{1, 5, 3, 5};
        }
    }

    byte[] status() {
        return concat(concat(concat(le16(5900), le16(this.clicks)), le16(0)), new byte[]{0x04, 0});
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
        switch (item) {
            case CLICK:
                this.clicks++;
                respond(item, OK, new byte[0]);
                publish(MECH_STATUS, status());
                return;
            case SELECT_SCRIPT:
                this.current = data[0];
                respond(item, OK, new byte[0]);
                return;
            case GET_SCRIPT: {
                int index = data[0];
                respond(item, OK, concat(concat(new byte[]{(byte) index, (byte) this.names[index].length}, this.names[index]), this.steps[index]));
                return;
            }
            case SET_SCRIPT: {
                int index = data[0];
                int nameLength = data[1] & 0xFF;
                this.names[index] = Arrays.copyOfRange(data, 2, 2 + nameLength);
                this.steps[index] = Arrays.copyOfRange(data, 2 + nameLength, data.length);
                respond(item, OK, new byte[0]);
                return;
            }
            default:
                respond(item, REFUSED, new byte[0]);
        }
    }
}
