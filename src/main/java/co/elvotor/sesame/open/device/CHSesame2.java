/*
 * Sesame 2 commands, each reporting through its Function1 callback. The historytag given to lock,
 * unlock or toggle is the tag later seen in CHSesame2History records.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A Sesame 2 lock: lock, unlock, toggle, its history, its positions and auto-lock, and push notices. */
public interface CHSesame2 extends CHSesameLock {
    /**
     * The positions and ranges as a CHSesame2MechSettings; its isConfigured() tells whether lock
     * and unlock differ.
     */
    CHSesame2MechSettings getMechSetting();

    void lock(byte[] historytag, Function1 result);

    void unlock(byte[] historytag, Function1 result);

    void toggle(byte[] historytag, Function1 result);

    /** Sets the lock and unlock positions (in the lock's angle units; 1024 a full turn). */
    void configureLockPosition(short lockTarget, short unlockTarget, Function1 result);

    /** The auto-lock delay in seconds, 0 when off. */
    void getAutolockSetting(Function1 result);

    void enableAutolock(int delay, Function1 result);

    void disableAutolock(Function1 result);

    /** History records older than the cursor (a record id), or the newest page when it is null. */
    void getHistories(Integer cursor, Function1 result);

    void enableNotification(String token, Function1 result);

    void disableNotification(String token, Function1 result);

    void isNotificationEnabled(String token, Function1 result);
}
