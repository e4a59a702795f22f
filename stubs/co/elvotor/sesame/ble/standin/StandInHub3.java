// Stands in for a Hub 3 (model byte 13): a Wi-Fi Module 2 with a Matter bridge and infrared. In
// learning mode it learns one code at once, as if a remote's button was pressed at it. It joins a
// Wi-Fi network as soon as it has the password (the app asks a Hub 3 for no join).
package co.elvotor.sesame.ble.standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Items: 74 bridge a lock to Matter, 90 list codes (published 91 start, 92 each, 93 end), 94 a code
 * learned or renamed (published), 95 send a code by its id, 96 rename, 97 delete (the list
 * published again), 98 mode get, 99 mode set (the mode published as 100). A code is id length,
 * id, name; its id is the channel it was learned on.
 */
final class StandInHub3 extends StandInWifiModule2 {
    static final byte MATTER_INSERT = 74;
    static final byte IR_CODES = 90;
    static final byte IR_START = 91;
    static final byte IR_CODE = 92;
    static final byte IR_END = 93;
    static final byte IR_CHANGED = 94;
    static final byte IR_EMIT = 95;
    static final byte IR_CHANGE = 96;
    static final byte IR_DELETE = 97;
    static final byte IR_MODE_GET = 98;
    static final byte IR_MODE_SET = 99;
    static final byte IR_MODE = 100;

    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Integer> matterTypes = new LinkedHashMap<>();
    byte irMode;
    int sent;

    StandInHub3() {
        super(13);
    }

    static byte[] code(String id, String name) {
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
        return concat(concat(new byte[]{(byte) idBytes.length}, idBytes), name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    void command(byte item, byte[] data) {
        super.command(item, data);
        if (item == SET_PASSWORD) {
            join();
        }
    }

    @Override
    void hubCommand(byte item, byte[] data) {
        switch (item) {
            case MATTER_INSERT: {
                String name = new String(data, 36, data.length - 36, StandardCharsets.UTF_8);
                this.keys.put(uuid(data), name);
                this.matterTypes.put(uuid(data).toString(), (int) data[35]);
                respond(item, OK, new byte[0]);
                publishKeys();
                return;
            }
            case IR_CODES:
                respond(item, OK, new byte[0]);
                publishCodes();
                return;
            case IR_EMIT:
                boolean known = this.codes.containsKey(new String(data, StandardCharsets.UTF_8));
                this.sent += known ? 1 : 0;
                respond(item, known ? OK : NOT_FOUND, new byte[0]);
                return;
            case IR_CHANGE: {
                String id = new String(data, 1, data[0] & 0xFF, StandardCharsets.UTF_8);
                if (!this.codes.containsKey(id)) {
                    respond(item, NOT_FOUND, new byte[0]);
                    return;
                }
                String name = new String(Arrays.copyOfRange(data, 1 + (data[0] & 0xFF), data.length), StandardCharsets.UTF_8);
                this.codes.put(id, name);
                respond(item, OK, new byte[0]);
                publish(IR_CHANGED, code(id, name));
                return;
            }
            case IR_DELETE:
                respond(item, this.codes.remove(new String(data, StandardCharsets.UTF_8)) != null ? OK : NOT_FOUND, new byte[0]);
                publishCodes();
                return;
            case IR_MODE_GET:
                respond(item, OK, new byte[]{this.irMode});
                return;
            case IR_MODE_SET:
                this.irMode = data[0];
                respond(item, OK, new byte[]{this.irMode});
                publish(IR_MODE, new byte[]{this.irMode});
                if (this.irMode == 1) {
                    int channel = 0;
                    while (this.codes.containsKey(String.valueOf(channel))) {
                        channel++;
                    }
                    String id = String.valueOf(channel);
                    this.codes.put(id, "");
                    publish(IR_CHANGED, code(id, ""));
                }
                return;
            default:
                respond(item, REFUSED, new byte[0]);
        }
    }

    void publishCodes() {
        publish(IR_START, new byte[0]);
        for (Map.Entry<String, String> each : this.codes.entrySet()) {
            publish(IR_CODE, code(each.getKey(), each.getValue()));
        }
        publish(IR_END, new byte[0]);
    }

    @Override
    void onReset() {
        super.onReset();
        this.codes.clear();
        this.matterTypes.clear();
    }
}
