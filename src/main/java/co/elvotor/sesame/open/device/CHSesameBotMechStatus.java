/*
 * Adds the motor state to the shared status layout and reuses the shared range flags for the arm.
 */
package co.elvotor.sesame.open.device;

/** The mechanical status of a Bot; "lock range" is its arm pressed, "unlock range" its arm at rest. */
public class CHSesameBotMechStatus extends CHSesameProtocolMechStatus {
    public CHSesameBotMechStatus(byte[] data) {
        super(data);
    }

    /** The motor's state: 0 idle, 1 forward, 2 holding, 3 backward. */
    public byte getMotorStatus() {
        // Byte 7 lies past the shared layout, so a Bot status needs at least eight bytes, or this
        // throws.
        return this.data[7];
    }
}
