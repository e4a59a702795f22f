/*
 * Every event has an empty default body, so an implementer overrides only those it needs.
 * onIRModeReceive delivers the mode as an int, while CHHub3.irModeSet takes a byte.
 */
package co.elvotor.sesame.open.device;

/** Told what a Hub 3 reports about infrared: learned codes as they arrive and change, and its IR mode. */
public interface CHHub3Delegate extends CHWifiModule2Delegate {
    default void onIRCodeReceiveStart(CHHub3 device) {
    }

    default void onIRCodeReceive(CHHub3 device, String id, String value) {
    }

    default void onIRCodeReceiveEnd(CHHub3 device) {
    }

    default void onIRCodeChanged(CHHub3 device, String id, String value) {
    }

    default void onIRModeReceive(CHHub3 device, int mode) {
    }
}
