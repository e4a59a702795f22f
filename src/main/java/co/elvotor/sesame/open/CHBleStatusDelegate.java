/*
 * CHBleManager calls it from setScanStatus with the new status, even when the status has not
 * changed.
 */
package co.elvotor.sesame.open;

/** Told when the SDK's scanning starts or stops. */
public interface CHBleStatusDelegate {
    void didScanChange(CHScanStatus status);
}
