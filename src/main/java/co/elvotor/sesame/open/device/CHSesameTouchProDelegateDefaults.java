/*
 * Static no-op bodies for CHSesameTouchProDelegate's default methods, one per event, each taking
 * the calling delegate first. An event a delegate does not override goes through here and has no
 * effect. Putting work into one of these would change every delegate that keeps the default.
 */
package co.elvotor.sesame.open.device;

import co.elvotor.sesame.ble.os3.CHSesameTouchFace;

/** The default handling of CHSesameTouchProDelegate's keypad events: nothing. */
public final class CHSesameTouchProDelegateDefaults {
    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private CHSesameTouchProDelegateDefaults() {
    }

    /**
     * The card group (start, receive, end, changed, delete, mode) all do nothing by default.
     */
    public static void onCardReceiveStart(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onCardReceive(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String name, byte type) {
    }

    public static void onCardReceiveEnd(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onCardChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String name, byte type) {
    }

    public static void onCardDelete(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id) {
    }

    public static void onCardModeChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, byte mode) {
    }

    /**
     * Fingerprint defaults likewise do nothing, so unoverridden print events are dropped.
     */
    public static void onFingerPrintReceiveStart(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onFingerPrintReceive(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String name, byte type) {
    }

    public static void onFingerPrintReceiveEnd(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onFingerPrintChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String name, byte type) {
    }

    public static void onFingerDelete(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id) {
    }

    public static void onFingerModeChange(CHSesameTouchProDelegate delegate, CHSesameConnector device, byte mode) {
    }

    /**
     * Passcode defaults do nothing; the code argument is discarded unread.
     */
    public static void onKeyBoardReceiveStart(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onKeyBoardReceive(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String code, byte type) {
    }

    public static void onKeyBoardReceiveEnd(CHSesameTouchProDelegate delegate, CHSesameConnector device) {
    }

    public static void onKeyBoardChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id, String code, byte type) {
    }

    public static void onKeyBoardDelete(CHSesameTouchProDelegate delegate, CHSesameConnector device, String id) {
    }

    public static void onKeyBoardModeChange(CHSesameTouchProDelegate delegate, CHSesameConnector device, byte mode) {
    }

    /**
     * Face defaults do nothing; the CHSesameTouchFace passed in goes unread.
     */
    public static void onFaceReceive(CHSesameTouchProDelegate delegate, CHSesameConnector device, CHSesameTouchFace face) {
    }

    public static void onFaceModeChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, byte mode) {
    }

    /**
     * Palm defaults do nothing, matching the face pair.
     */
    public static void onPalmReceive(CHSesameTouchProDelegate delegate, CHSesameConnector device, CHSesameTouchFace palm) {
    }

    public static void onPalmModeChanged(CHSesameTouchProDelegate delegate, CHSesameConnector device, byte mode) {
    }
}
