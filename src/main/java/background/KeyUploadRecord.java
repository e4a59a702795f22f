/*
 * Turns a status code into text with three switches, one per group. Each switch first clears its
 * group's marker bit (0x200, 0x400 or 0x800), so the remaining bits select the text. Callers pick
 * the method that matches the group; each method only reads the code.
 */
package background;

/**
 * Texts of the errors a Secure DFU bootloader reports (Nordic DFU): the plain error codes, the
 * extended ones and those of the buttonless service.
 */
public final class KeyUploadRecord {
    public static String describeStatus512(int error) {
        // Example: 0x203 clears to 0x03 and gives "INVALID PARAM"; a code without the bit matches
        // the same way, so 0x03 also gives it.
        switch (error & ~0x200) {
            case 0x02: return "OP CODE NOT SUPPORTED";
            case 0x03: return "INVALID PARAM";
            case 0x04: return "INSUFFICIENT RESOURCES";
            case 0x05: return "INVALID OBJECT";
            case 0x07: return "UNSUPPORTED TYPE";
            case 0x08: return "OPERATION NOT PERMITTED";
            case 0x0A: return "OPERATION FAILED";
            case 0x0B: return "EXTENDED ERROR";
            // Unknown codes keep the full original value in the text: 0x209 gives "UNKNOWN (521)".
            // Other high bits stay set, so 0x603 clears only to 0x403 and gives "UNKNOWN (1539)".
            default: return "UNKNOWN (" + error + ")";
        }
    }

    public static String describeStatus1024(int error) {
        // 1036, that is 0x400 plus 0x0C, clears to 0x0C and yields the hash-mismatch text.
        switch (error & ~0x400) {
            case 0x00: return "No extended error code has been set. This error indicates an implementation problem.";
            case 0x01: return "Invalid error code. This error code should never be used outside of development.";
            case 0x02: return "The format of the command was incorrect.";
            case 0x03: return "The command was successfully parsed, but it is not supported or unknown.";
            case 0x04: return "The init command is invalid. The init packet either has an invalid update type or it is missing required fields for the update type.";
            case 0x05: return "The firmware version is too low. For an application, the version must be greater than the current application. For a bootloader, it must be greater than or equal to the current version.";
            case 0x06: return "The hardware version of the device does not match the required hardware version for the update.";
            case 0x07: return "The array of supported SoftDevices for the update does not contain the FWID of the current SoftDevice.";
            case 0x08: return "The init packet does not contain a signature, but this bootloader requires all updates to have one.";
            case 0x09: return "The hash type that is specified by the init packet is not supported by the DFU bootloader.";
            case 0x0A: return "The hash of the firmware image cannot be calculated.";
            case 0x0B: return "The type of the signature is unknown or not supported by the DFU bootloader.";
            case 0x0C: return "The hash of the received firmware image does not match the hash in the init packet.";
            case 0x0D: return "The available space on the device is insufficient to hold the firmware.";
            case 0x0E: return "The requested firmware to update was already present on the system.";
            // Codes past 0x0E, such as 0x40F, fall here, and the text carries no number.
            default: return "Reserved for future use";
        }
    }

    public static String describeStatus2048(int error) {
        // 0x806 clears to 0x06 and gives "BUSY"; 0x803 is not listed and gives "UNKNOWN (2051)".
        switch (error & ~0x800) {
            case 0x02: return "OP CODE NOT SUPPORTED";
            case 0x04: return "OPERATION FAILED";
            case 0x05: return "INVALID ADVERTISEMENT NAME";
            case 0x06: return "BUSY";
            case 0x07: return "NOT BONDED";
            default: return "UNKNOWN (" + error + ")";
        }
    }
}
