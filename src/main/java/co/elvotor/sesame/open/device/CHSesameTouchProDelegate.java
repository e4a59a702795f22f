/*
 * Events a keypad reports, grouped by credential kind. Cards, fingerprints and passcodes have
 * receive-start, receive, receive-end, changed, delete and mode events. Faces and palms have only
 * a receive event and a mode event, each receive carrying a CHSesameTouchFace. Every default body
 * except onSSM2KeysChanged forwards to CHSesameTouchProDelegateDefaults, whose methods do nothing.
 * An implementer therefore overrides only what it shows.
 */
package co.elvotor.sesame.open.device;

import co.elvotor.sesame.ble.os3.CHSesameTouchFace;

import java.util.Map;

/**
 * Told what a keypad (Touch, Touch Pro, Face, Face Pro) reports: its cards, fingerprints,
 * passcodes, faces and palms as they are listed, added, changed or deleted, its modes, and the
 * locks it holds keys of.
 */
public interface CHSesameTouchProDelegate extends CHDeviceStatusDelegate {
    /**
     * Opens a card listing: clear any shown list here, add entries on onCardReceive, and treat
     * onCardReceiveEnd as complete.
     */
    default void onCardReceiveStart(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onCardReceiveStart(this, device);
    }

    default void onCardReceive(CHSesameConnector device, String id, String name, byte type) {
        CHSesameTouchProDelegateDefaults.onCardReceive(this, device, id, name, type);
    }

    default void onCardReceiveEnd(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onCardReceiveEnd(this, device);
    }

    /**
     * Reports an entry added or renamed; match it by id against the listed entries.
     */
    default void onCardChanged(CHSesameConnector device, String id, String name, byte type) {
        CHSesameTouchProDelegateDefaults.onCardChanged(this, device, id, name, type);
    }

    default void onCardDelete(CHSesameConnector device, String id) {
        CHSesameTouchProDelegateDefaults.onCardDelete(this, device, id);
    }

    /**
     * mode is 0 for using and 1 for adding, as set by cardModeSet.
     */
    default void onCardModeChanged(CHSesameConnector device, byte mode) {
        CHSesameTouchProDelegateDefaults.onCardModeChanged(this, device, mode);
    }

    /**
     * Fingerprint events follow the card pattern: start, one receive per print, end, then changed,
     * delete and mode.
     */
    default void onFingerPrintReceiveStart(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceiveStart(this, device);
    }

    default void onFingerPrintReceive(CHSesameConnector device, String id, String name, byte type) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceive(this, device, id, name, type);
    }

    default void onFingerPrintReceiveEnd(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onFingerPrintReceiveEnd(this, device);
    }

    default void onFingerPrintChanged(CHSesameConnector device, String id, String name, byte type) {
        CHSesameTouchProDelegateDefaults.onFingerPrintChanged(this, device, id, name, type);
    }

    default void onFingerDelete(CHSesameConnector device, String id) {
        CHSesameTouchProDelegateDefaults.onFingerDelete(this, device, id);
    }

    default void onFingerModeChange(CHSesameConnector device, byte mode) {
        CHSesameTouchProDelegateDefaults.onFingerModeChange(this, device, mode);
    }

    /**
     * Passcode events follow the same pattern, but carry the code where the others carry a name.
     */
    default void onKeyBoardReceiveStart(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceiveStart(this, device);
    }

    default void onKeyBoardReceive(CHSesameConnector device, String id, String code, byte type) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceive(this, device, id, code, type);
    }

    default void onKeyBoardReceiveEnd(CHSesameConnector device) {
        CHSesameTouchProDelegateDefaults.onKeyBoardReceiveEnd(this, device);
    }

    default void onKeyBoardChanged(CHSesameConnector device, String id, String code, byte type) {
        CHSesameTouchProDelegateDefaults.onKeyBoardChanged(this, device, id, code, type);
    }

    default void onKeyBoardDelete(CHSesameConnector device, String id) {
        CHSesameTouchProDelegateDefaults.onKeyBoardDelete(this, device, id);
    }

    default void onKeyBoardModeChange(CHSesameConnector device, byte mode) {
        CHSesameTouchProDelegateDefaults.onKeyBoardModeChange(this, device, mode);
    }

    /**
     * Each face arrives as one CHSesameTouchFace, with no start or end event around the batch.
     */
    default void onFaceReceive(CHSesameConnector device, CHSesameTouchFace face) {
        CHSesameTouchProDelegateDefaults.onFaceReceive(this, device, face);
    }

    default void onFaceModeChanged(CHSesameConnector device, byte mode) {
        CHSesameTouchProDelegateDefaults.onFaceModeChanged(this, device, mode);
    }

    /**
     * Palms share the face type CHSesameTouchFace and the same single-event delivery.
     */
    default void onPalmReceive(CHSesameConnector device, CHSesameTouchFace palm) {
        CHSesameTouchProDelegateDefaults.onPalmReceive(this, device, palm);
    }

    default void onPalmModeChanged(CHSesameConnector device, byte mode) {
        CHSesameTouchProDelegateDefaults.onPalmModeChanged(this, device, mode);
    }

    /**
     * Unlike the others, this one does not forward and has an empty body of its own. The Map is
     * raw, so its key and value types are not declared here.
     */
    default void onSSM2KeysChanged(CHSesameConnector device, Map ssm2Keys) {
    }
}
