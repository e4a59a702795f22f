package co.elvotor.sesame.open.device;

/** A device that locks or presses something: the Sesame locks, the Bots and the bike locks. */
public interface CHSesameLock extends CHDevices {
}
