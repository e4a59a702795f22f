/*
 * Bot commands reporting through Function1 callbacks. BotDefaults.toggle fills in the device's own
 * history tag when asked.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A Bot: an arm that presses a switch, to its lock or unlock side, or a click as its settings say. */
public interface CHSesameBot extends CHSesameLock {
    CHSesameBotMechSettings getMechSetting();

    void lock(byte[] historytag, Function1 result);

    void unlock(byte[] historytag, Function1 result);

    void click(byte[] historytag, Function1 result);

    /** Locks an unlocked Bot and unlocks any other. */
    void toggle(byte[] historytag, Function1 result);

    /**
     * Settings fields are final, so to change one value, build a new CHSesameBotMechSettings and
     * pass it here.
     */
    void updateSetting(CHSesameBotMechSettings setting, Function1 result);
}
