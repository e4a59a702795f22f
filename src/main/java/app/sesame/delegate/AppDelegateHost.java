/*
 * A singleton extension of DelegateHost that adds events for mechanical status, keypad fingerprint
 * and passcode lists, and Hub 3 infrared codes and mode. Every method only wraps its arguments in
 * a job and launches it on the inherited main-thread scope. So the method returns at once and the
 * delegate is called later on the main thread. Each job is given this host, through which it
 * reaches the delegate registered for its device.
 */
package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHSesameConnector;

/**
 * The one DelegateHost of the app. It adds the mechanical status of every device, the keypads'
 * fingerprint list bounds and passcode events, and the Hub 3's infrared events.
 */
public final class AppDelegateHost extends DelegateHost {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    public static final AppDelegateHost INSTANCE = new AppDelegateHost();

    /**
     * Another name for the inherited delegateMap; it is the same object, not a copy.
     */
    public final Registry state = this.delegateMap;

    private AppDelegateHost() {
    }

    /**
     * Each job keeps the arguments it was given, so the delegate later sees exactly the values
     * passed here.
     */
    public void mechStatus(CHDevices device) {
        launch(new MechStatusJob(this, device, null));
    }

    public void fingerPrintReceiveStart(CHSesameConnector device) {
        launch(new FingerprintReceiveStartJob(this, device, null));
    }

    public void fingerPrintReceiveEnd(CHSesameConnector device) {
        launch(new FingerprintReceiveEndJob(this, device, null));
    }

    public void keyBoardReceiveStart(CHSesameConnector device) {
        launch(new KeyBoardReceiveStartJob(this, device, null));
    }

    /**
     * The id, code and type byte are passed through to the job without any check.
     */
    public void keyBoardReceive(CHSesameConnector device, String id, String code, byte type) {
        launch(new KeyBoardReceiveJob(this, device, id, code, type, null));
    }

    public void keyBoardReceiveEnd(CHSesameConnector device) {
        launch(new KeyBoardReceiveEndJob(this, device, null));
    }

    public void keyBoardChanged(CHSesameConnector device, String id, String code, byte type) {
        launch(new KeyBoardChangedJob(this, device, id, code, type, null));
    }

    public void keyBoardDelete(CHSesameConnector device, String id) {
        launch(new KeyBoardDeleteJob(this, device, id, null));
    }

    public void keyBoardModeChange(CHSesameConnector device, byte mode) {
        launch(new KeyBoardModeChangeJob(this, device, mode, null));
    }

    public void irCodeReceiveStart(CHHub3 device) {
        launch(new IrCodeReceiveStartJob(this, device, null));
    }

    public void irCodeReceive(CHHub3 device, String id, String value) {
        launch(new IrCodeReceiveJob(this, device, id, value, null));
    }

    public void irCodeReceiveEnd(CHHub3 device) {
        launch(new IrCodeReceiveEndJob(this, device, null));
    }

    public void irCodeChanged(CHHub3 device, String id, String value) {
        launch(new IrCodeChangedJob(this, device, id, value, null));
    }

    /**
     * The mode arrives as an int, unlike the byte modes of the keypad events.
     */
    public void irModeReceive(CHHub3 device, int mode) {
        launch(new IrModeReceiveJob(this, device, mode, null));
    }
}
