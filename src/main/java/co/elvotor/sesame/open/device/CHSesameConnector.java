package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A device that holds keys of locks to work them: the keypads, the Wi-Fi Module 2 and the Hub 3. */
public interface CHSesameConnector extends CHDevices {
    /** Hands the device the key of a lock the app holds. */
    void insertSesame(CHDevices sesame, Function1 result);

    /** Takes the key of a lock (by its device id) off the device. */
    void removeSesame(String deviceId, Function1 result);
}
