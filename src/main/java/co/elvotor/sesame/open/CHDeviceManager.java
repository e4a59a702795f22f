/*
 * Singleton that turns stored or scanned keys into CHBaseDevice objects held by CHBleManager.
 * Reads and writes go through CHDB.CHSS2Model with a callback, and answers coming from those
 * callbacks are posted through CHBaseDevice.MAIN. holdKey is the shared step: it finds or makes
 * the device for a key, attaches the key and marks the device registered. A scanned code is
 * checked and stored before its device is held, so only a stored key ends up on a device.
 */
package co.elvotor.sesame.open;

import android.net.Uri;

import co.elvotor.server.CHResultState;
import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.server.dto.CHGuestKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import y5.h_2;
import y5.i_2;
import kotlin.Unit;

/**
 * The devices the app holds keys of: read from the key store, and added from a key shared as a
 * QR code (elvotor://key?u=UUID&m=MODEL&i=KEY_INDEX&s=SECRET_KEY&p=DEVICE_PUBLIC_KEY) or a guest key's.
 */
public final class CHDeviceManager {
    public static final CHDeviceManager INSTANCE = new CHDeviceManager();

    private CHDeviceManager() {
    }

    /** The devices of the stored keys; the callback gets them as a list, on the main thread. */
    public void getCandyDevices(Function1 result) {
        CHDB.CHSS2Model.getAll(r -> {
            Object value = ((i_2) r).e;
            // An h_2 value is passed to result unchanged, and no device is held.
            if (value instanceof h_2) {
                CHBaseDevice.MAIN.post(() -> result.invoke(r));
                return Unit.INSTANCE;
            }
            ArrayList<CHDevices> list = new ArrayList<>();
            // Rows whose model or UUID does not parse are skipped, so the list can be shorter than
            // the table.
            for (CHDevice key : (List<CHDevice>) value) {
                CHBaseDevice device = holdKey(key);
                if (device != null) {
                    list.add(device);
                }
            }
            CHBaseDevice.MAIN.post(() -> CHBaseDevice.ok(result, list));
            return Unit.INSTANCE;
        });
    }

    private CHBaseDevice holdKey(CHDevice key) {
        CHProductModel model = CHProductModel.getByModel(key.getDeviceModel());
        UUID id = uuidOf(key.getDeviceUUID());
        // A stored model name that getByModel does not know, or an id that is not a UUID, yields
        // null, and the row is left out.
        if (model == null || id == null) {
            return null;
        }
        CHBaseDevice device = CHBleManager.INSTANCE.deviceOf(id, model);
        device.key = key;
        // isRegistered is set before the device is taken off the unregistered list, so
        // onAdvertisement, which checks it, does not list the device again.
        device.isRegistered = true;
        CHBleManager.INSTANCE.registered(device);
        return device;
    }

    /** The device id a key names, or null when it is no UUID. */
    private static UUID uuidOf(String id) {
        try {
            // A malformed string makes fromString throw IllegalArgumentException, and a null one
            // makes it throw NullPointerException. Both are caught, so a missing query parameter
            // also gives null.
            return UUID.fromString(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The stored key of a device, read from the key store; the callback gets it on the main thread. */
    public void getKey(CHDevices device, Function1 result) {
        CHDB.CHSS2Model.getAll(r -> {
            Object value = ((i_2) r).e;
            CHDevice found = null;
            // An h_2 value is not passed on here; it ends in the same failure as a missing key.
            if (!(value instanceof h_2)) {
                for (CHDevice key : (List<CHDevice>) value) {
                    // The loop does not stop at a match, so the last matching row wins. Since
                    // deviceUUID is the primary key, there is at most one such row.
                    if (key.getDeviceUUID().equals(String.valueOf(device.getDeviceId()))) {
                        found = key;
                    }
                }
            }
            CHDevice key = found;
            CHBaseDevice.MAIN.post(() -> {
                if (key != null) {
                    CHBaseDevice.ok(result, key);
                } else {
                    CHBaseDevice.fail(result, "The app holds no key of the device");
                }
            });
            return Unit.INSTANCE;
        });
    }

    /** The text of a key's QR code. */
    public String keyQrCode(CHDevice key) {
        // Uri.Builder percent-encodes each value and getQueryParameter in receiveKeyQrCode decodes
        // it, so characters such as & or = in a key survive the round trip. historyTag is not part
        // of the code.
        return new Uri.Builder().scheme("elvotor").authority("key")
                .appendQueryParameter("u", key.getDeviceUUID())
                .appendQueryParameter("m", key.getDeviceModel())
                .appendQueryParameter("i", key.getKeyIndex())
                .appendQueryParameter("s", key.getSecretKey())
                .appendQueryParameter("p", key.getSesame2PublicKey())
                .build().toString();
    }

    /** The text of a guest key's QR code (elvotor://key?g=GUEST_KEY_ID): who scans it takes the guest key. */
    public String guestKeyQrCode(String guestKeyId) {
        return new Uri.Builder().scheme("elvotor").authority("key").appendQueryParameter("g", guestKeyId).build().toString();
    }

    /**
     * Keeps the key of a scanned QR code, or of the guest key that the server gives for it; the
     * callback gets the device on the main thread, or a failure when the code holds no key.
     */
    public void receiveKeyQrCode(String code, Function1 result) {
        Uri uri = Uri.parse(code);
        String guestKeyId = uri.getQueryParameter("g");
        // The guest key form is checked first, so a code with a g parameter is treated as a guest
        // key even if it also carries the key fields.
        if ("elvotor".equals(uri.getScheme()) && "key".equals(uri.getAuthority()) && guestKeyId != null) {
            CHAccountManager.INSTANCE.takeGuestKey(guestKeyId, r -> {
                Object value = ((i_2) r).e;
                if (value instanceof h_2) {
                    CHBaseDevice.MAIN.post(() -> result.invoke(r));
                } else {
                    // The data of the server's answer is taken to be a CHGuestKey, and the key is
                    // built from it with historyTag null.
                    CHGuestKey key = (CHGuestKey) ((CHResultState) value).getData();
                    keep(new CHDevice(key.getDeviceUUID(), key.getDeviceModel(), null,
                            key.getKeyIndex(), key.getSecretKey(), key.getSesame2PublicKey()), result);
                }
                return Unit.INSTANCE;
            });
            return;
        }
        String id = uri.getQueryParameter("u");
        String model = uri.getQueryParameter("m");
        String keyIndex = uri.getQueryParameter("i");
        String secret = uri.getQueryParameter("s");
        String publicKey = uri.getQueryParameter("p");
        // Every check must pass: scheme elvotor, authority key, a UUID in u, non-null i, s and p,
        // and a model that getByModel knows. Otherwise the callback gets a failure on the calling
        // thread, not through MAIN, and nothing is stored.
        if (!"elvotor".equals(uri.getScheme()) || !"key".equals(uri.getAuthority()) || uuidOf(id) == null || keyIndex == null
                || secret == null || publicKey == null || CHProductModel.getByModel(model) == null) {
            CHBaseDevice.fail(result, "The QR code holds no key");
            return;
        }
        keep(new CHDevice(id, model, null, keyIndex, secret, publicKey), result);
    }

    /** Stores the key and holds its device; the callback gets the device on the main thread. */
    private void keep(CHDevice key, Function1 result) {
        CHDB.CHSS2Model.insert(key, r -> {
            // The device gets the key only after the insert has succeeded, so no device holds a
            // key that the store did not keep.
            if (((i_2) r).e instanceof h_2) {
                CHBaseDevice.MAIN.post(() -> result.invoke(r));
            } else {
                CHBaseDevice device = holdKey(key);
                CHBaseDevice.MAIN.post(() -> CHBaseDevice.ok(result, device));
            }
            return Unit.INSTANCE;
        });
    }

    /** A result nobody waits for. */
    public static Object e(i_2 result) {
        return Unit.INSTANCE;
    }
}
