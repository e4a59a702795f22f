// Stands in for the key store of a device that holds keys of locks (keypads, Wi-Fi Module 2, Hub 3).
package co.elvotor.sesame.ble.standin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The lock keys a connector holds: 70 insert (id, secret, model byte, key index, name), 71 remove
 * (id), 72 list; the list is published as 73 (id, name length, name, each).
 */
abstract class StandInConnector extends StandInDevice {
    static final byte INSERT_SESAME = 70;
    static final byte REMOVE_SESAME = 71;
    static final byte SESAMES = 72;
    static final byte SESAME_KEYS = 73;

    final Map<UUID, String> keys = new LinkedHashMap<>();

    StandInConnector(int productType) {
        super(productType);
    }

    static UUID uuid(byte[] data) {
        ByteBuffer id = ByteBuffer.wrap(data, 0, 16);
        return new UUID(id.getLong(), id.getLong());
    }

    /** Handles a key item; false when the item is something else. */
    boolean keyCommand(byte item, byte[] data) {
        switch (item) {
            case INSERT_SESAME:
                this.keys.put(uuid(data), new String(data, 35, data.length - 35, StandardCharsets.UTF_8));
                break;
            case REMOVE_SESAME:
                if (this.keys.remove(uuid(data)) == null) {
                    respond(item, NOT_FOUND, new byte[0]);
                    return true;
                }
                break;
            case SESAMES:
                break;
            default:
                return false;
        }
        respond(item, OK, new byte[0]);
        publishKeys();
        return true;
    }

    void publishKeys() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<UUID, String> key : this.keys.entrySet()) {
            byte[] name = key.getValue().getBytes(StandardCharsets.UTF_8);
            out.write(ByteBuffer.allocate(16).putLong(key.getKey().getMostSignificantBits()).putLong(key.getKey().getLeastSignificantBits()).array(), 0, 16);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        publish(SESAME_KEYS, out.toByteArray());
    }

    @Override
    void onReset() {
        this.keys.clear();
    }
}
