/*
 * Hub 3 commands, each answered through a Function1 callback. Listings of learned infrared codes,
 * and codes learned while in mode 1, arrive on CHHub3Delegate rather than in the callback.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/**
 * A Hub 3: a Wi-Fi Module 2 that also bridges the locks to Matter and learns and sends infrared
 * codes. Learned codes come to the CHHub3Delegate.
 */
public interface CHHub3 extends CHWifiModule2 {
    void insertSesame(CHDevices sesame, String nickname, MatterProductModel matterProductModel, Function1 result);

    /** Asks for the learned codes; they come to the delegate one by one. */
    void getIRCodes(Function1 result);

    void irCodeEmit(String code, Function1 result);

    /**
     * id is a code's id as handed to the delegate's onIRCodeReceive; irCodeDelete takes the same
     * id.
     */
    void irCodeChange(String id, String name, Function1 result);

    void irCodeDelete(String id, Function1 result);

    /** The infrared mode: 0 sending, 1 learning. */
    void irModeGet(Function1 result);

    /**
     * Takes the same mode numbers irModeGet reports: 1 to learn, 0 to send.
     */
    void irModeSet(byte mode, Function1 result);
}
