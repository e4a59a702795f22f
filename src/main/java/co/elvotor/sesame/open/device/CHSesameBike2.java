/*
 * Bike Lock 2 commands, answered through Function1 callbacks. Bike2Defaults.toggle can supply the
 * device's own history tag.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A Bike Lock 2: the app unlocks it; it locks when its shackle is pushed in. */
public interface CHSesameBike2 extends CHSesameLock {
    void unlock(byte[] historytag, Function1 result);

    /** A bike lock only unlocks, so a toggle unlocks. */
    void toggle(byte[] historytag, Function1 result);
}
