// Stands in for a keypad: a Touch Pro (model byte 9) or a Face Pro (model byte 15). Put in adding
// mode, it reads one new card, finger, code, face or palm at once, as if someone showed one.
package co.elvotor.sesame.ble.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A keypad's entries by kind (cards 20, fingerprints 30, passcodes 40, faces 50, palms 60): +0 list
 * (published +5 start, +6 each, +7 end), +1 mode get, +2 mode set, +3 delete (published +3),
 * +4 rename; a new or renamed entry is published as +8, a mode change as +9. An entry is type, id
 * length, name length, id, name.
 */
final class StandInTouchPro extends StandInConnector {
    static final int TOUCH_PRO = 9;
    static final int FACE_PRO = 15;

    final List<List<byte[]>> entries = new ArrayList<>();
    final byte[] modes = new byte[5];
    byte nextSlot;

    StandInTouchPro(int productType) {
        super(productType);
        for (int i = 0; i < 5; i++) {
            this.entries.add(new ArrayList<>());
        }
        this.modes[1] = 2; // fingerprints in use (1 adds them)
    }

    byte[] status() {
        return concat(concat(concat(le16(5700), le16(0)), le16(0)), new byte[]{0, 0});
    }

    @Override
    byte[] registrationInfo() {
        return status();
    }

    @Override
    byte[] loginInfo() {
        return concat(loginHeader(0), status());
    }

    static byte[] entry(byte type, byte[] id, byte[] name) {
        return concat(concat(new byte[]{type, (byte) id.length, (byte) name.length}, id), name);
    }

    static byte[] idOf(byte[] entry) {
        return Arrays.copyOfRange(entry, 3, 3 + (entry[1] & 0xFF));
    }

    @Override
    void command(byte item, byte[] data) {
        if (keyCommand(item, data)) {
            return;
        }
        int base = item / 10 * 10;
        int kind = base / 10 - 2;
        if (kind < 0 || kind > 4) {
            respond(item, REFUSED, new byte[0]);
            return;
        }
        List<byte[]> list = this.entries.get(kind);
        switch (item - base) {
            case 0:
                respond(item, OK, new byte[0]);
                publish((byte) (base + 5), new byte[0]);
                for (byte[] each : list) {
                    publish((byte) (base + 6), each);
                }
                publish((byte) (base + 7), new byte[0]);
                return;
            case 1:
                respond(item, OK, new byte[]{this.modes[kind]});
                return;
            case 2:
                this.modes[kind] = data[0];
                respond(item, OK, new byte[]{data[0]});
                publish((byte) (base + 9), new byte[]{data[0]});
                if (data[0] == 1) {
                    enrol(base, kind);
                }
                return;
            case 3:
                for (byte[] each : list) {
                    if (Arrays.equals(idOf(each), data)) {
                        list.remove(each);
                        respond(item, OK, new byte[0]);
                        publish(item, each);
                        return;
                    }
                }
                respond(item, NOT_FOUND, new byte[0]);
                return;
            case 4: {
                byte[] id = Arrays.copyOfRange(data, 1, 1 + (data[0] & 0xFF));
                byte[] name = Arrays.copyOfRange(data, 1 + id.length, data.length);
                for (int i = 0; i < list.size(); i++) {
                    if (Arrays.equals(idOf(list.get(i)), id)) {
                        list.set(i, entry(list.get(i)[0], id, name));
                        respond(item, OK, new byte[0]);
                        publish((byte) (base + 8), list.get(i));
                        return;
                    }
                }
                respond(item, NOT_FOUND, new byte[0]);
                return;
            }
            default:
                respond(item, REFUSED, new byte[0]);
        }
    }

    /**
     * Reads one new entry of the kind, with no name: a fingerprint in the next slot, a
     * passcode of six random digits (its id), anything else a random id.
     */
    private void enrol(int base, int kind) {
        byte[] id = new byte[4];
        this.random.nextBytes(id);
        if (kind == 1) {
            id = new byte[]{this.nextSlot++};
        } else if (kind == 2) {
            id = String.format("%06d", this.random.nextInt(1000000)).getBytes(StandardCharsets.US_ASCII);
        }
        byte[] added = entry((byte) 1, id, new byte[0]);
        this.entries.get(kind).add(added);
        publish((byte) (base + 8), added);
    }

    @Override
    void onReset() {
        super.onReset();
        for (List<byte[]> list : this.entries) {
            list.clear();
        }
    }
}
