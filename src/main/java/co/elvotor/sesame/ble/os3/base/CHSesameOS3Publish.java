/*
 * Single-method callback contract that hands an SSM3PublishPayload to its implementer.
 */
package co.elvotor.sesame.ble.os3.base;

import co.elvotor.sesame.ble.SSM3PublishPayload;

public interface CHSesameOS3Publish {
    void onGattSesamePublish(SSM3PublishPayload payload);
}
