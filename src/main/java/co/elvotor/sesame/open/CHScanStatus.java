/*
 * Scanning states; Stopped and BleClosed both mean no scan, differing only in cause.
 */
package co.elvotor.sesame.open;

/** Whether the SDK is scanning for devices, and why not when it is not. */
public enum CHScanStatus {
    Scanning,
    Stopped,
    BleClosed
}
