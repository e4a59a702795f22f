/*
 * Adds nothing to CHSesameProtocolMechStatus; it only marks a status as a Sesame 2's.
 */
package co.elvotor.sesame.open.device;

/** The mechanical status of a Sesame 2: the eight status bytes of its login reply and publishes. */
public class CHSesame2MechStatus extends CHSesameProtocolMechStatus {
    public CHSesame2MechStatus(byte[] data) {
        super(data);
    }
}
