/*
 * Sesame 5 commands reporting through Function1 callbacks. Unlike CHSesame2, auto-lock is set by
 * one call.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A Sesame 5 lock: lock, unlock, toggle, its history, its positions and auto-lock, and push notices. */
public interface CHSesame5 extends CHSesameLock {
    /**
     * Lock and unlock positions plus the auto-lock seconds, as a CHSesame5MechSettings.
     */
    CHSesame5MechSettings getMechSetting();

    void lock(byte[] historytag, Function1 result);

    void unlock(byte[] historytag, Function1 result);

    void toggle(byte[] historytag, Function1 result);

    void configureLockPosition(short lockTarget, short unlockTarget, Function1 result);

    /** Sets the auto-lock delay in seconds; 0 turns it off. */
    void autolock(int delay, Function1 result);

    /** History records older than the cursor (a record id), or the newest page when it is null. */
    void getHistories(Integer cursor, Function1 result);

    void enableNotification(String token, Function1 result);

    void disableNotification(String token, Function1 result);

    void isNotificationEnabled(String token, Function1 result);
}
