// Stands in for the firmware of a Sesame lock: a thumb turn that moves to the lock or unlock
// position it is told, an auto-lock timer, and a history of who locked and unlocked.
package co.elvotor.sesame.ble.standin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lock part that Sesame 2 and Sesame 5 stand-ins share; they differ in their settings bytes. A
 * history record is its id (4 bytes), type, time (8 bytes, milliseconds) and tag.
 */
abstract class StandInLock extends StandInDevice {
    static final byte BLE_LOCK = 1;
    static final byte BLE_UNLOCK = 2;
    static final byte AUTOLOCK_RECORD = 3;
    static final int RANGE = 30;
    static final int PAGE = 10;

    int lockPosition;
    int unlockPosition;
    int position;
    int target;
    int autolockSecond;
    int batteryMillivolts = 5900;
    final List<byte[]> history = new ArrayList<>();
    int nextRecordId = 1;

    StandInLock(int productType, int lockPosition, int unlockPosition) {
        super(productType);
        this.lockPosition = lockPosition;
        this.unlockPosition = unlockPosition;
    }

    /** The settings as the login and registration replies carry them. */
    abstract byte[] settings();

    boolean configured() {
        return this.lockPosition != this.unlockPosition;
    }

    byte[] status() {
        int flags = 0;
        if (configured() && Math.abs(this.position - this.lockPosition) <= RANGE) {
            flags |= 0x02;
        }
        if (configured() && Math.abs(this.position - this.unlockPosition) <= RANGE) {
            flags |= 0x04;
        }
        return concat(concat(concat(le16(this.batteryMillivolts), le16(this.target)), le16(this.position)), new byte[]{(byte) flags, 0});
    }

    @Override
    byte[] registrationInfo() {
        return concat(settings(), status());
    }

    @Override
    byte[] loginInfo() {
        return concat(concat(loginHeader(this.history.size()), settings()), status());
    }

    @Override
    void command(byte item, byte[] data) {
        switch (item) {
            case LOCK:
            case UNLOCK: {
                byte[] tag = Arrays.copyOfRange(data, 1, 1 + (data[0] & 0xFF));
                boolean lock = item == LOCK;
                move(lock ? this.lockPosition : this.unlockPosition, lock ? BLE_LOCK : BLE_UNLOCK, tag);
                respond(item, OK, new byte[0]);
                publish(MECH_STATUS, status());
                if (!lock && this.autolockSecond > 0) {
                    scheduleAutolock();
                }
                return;
            }
            case MECH_SETTING:
                this.lockPosition = s16(data, 0);
                this.unlockPosition = s16(data, 2);
                respond(item, OK, settings());
                publish(MECH_STATUS, status());
                return;
            case AUTOLOCK:
                if (data.length >= 2) {
                    this.autolockSecond = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
                }
                respond(item, OK, le16(this.autolockSecond));
                return;
            case HISTORY:
                respond(item, OK, historyPage(data));
                return;
            default:
                respond(item, REFUSED, new byte[0]);
        }
    }

    void move(int to, byte recordType, byte[] tag) {
        this.target = to;
        // The thumb turn reaches its target at once, so position equals target as soon as a
        // command is handled. A real lock's motor takes time to turn.
        this.position = to;
        long millis = now() * 1000 + System.currentTimeMillis() % 1000;
        byte[] record = concat(concat(concat(le32(this.nextRecordId++), new byte[]{recordType}), concat(le32(millis), le32(millis >>> 32))), concat(new byte[]{(byte) tag.length}, tag));
        this.history.add(record);
    }

    private void scheduleAutolock() {
        int delay = this.autolockSecond;
        this.radio.air.postDelayed(() -> {
            if (configured() && Math.abs(this.position - this.unlockPosition) <= RANGE) {
                move(this.lockPosition, AUTOLOCK_RECORD, new byte[0]);
                publish(MECH_STATUS, status());
            }
        }, delay * 1000L);
    }

    /** Up to ten records older than the cursor (a record id; 0xFFFFFFFF for the newest), newest first. */
    private byte[] historyPage(byte[] data) {
        long cursor = ((data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((long) (data[3] & 0xFF) << 24));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = 0;
        for (int i = this.history.size() - 1; i >= 0 && count < PAGE; i--) {
            byte[] record = this.history.get(i);
            long recordId = (record[0] & 0xFF) | ((record[1] & 0xFF) << 8) | ((record[2] & 0xFF) << 16) | ((long) (record[3] & 0xFF) << 24);
            if (recordId < cursor) {
                out.write(record, 0, record.length);
                count++;
            }
        }
        return out.toByteArray();
    }

    @Override
    void onReset() {
        this.history.clear();
        this.autolockSecond = 0;
    }
}
