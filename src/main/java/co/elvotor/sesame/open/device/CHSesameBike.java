/*
 * CHSesameBike commands, answered through Function1 callbacks. BikeDefaults.toggle can supply the
 * device's own history tag.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** A bike lock: the app unlocks it; it locks when its shackle is pushed in. */
public interface CHSesameBike extends CHSesameLock {
    void unlock(byte[] historytag, Function1 result);

    /** A bike lock only unlocks, so a toggle unlocks. */
    void toggle(byte[] historytag, Function1 result);
}
