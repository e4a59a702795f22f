/*
 * Keypad commands, each answered through a Function1 callback. Every credential kind (cards,
 * fingerprints, passcodes, faces and palms) has the same five calls: list, mode get, mode set,
 * delete by id, and rename by id. Listing results arrive on CHSesameTouchProDelegate, so a
 * delegate must be set before listing.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/**
 * A keypad (Touch, Touch Pro, Face, Face Pro): its cards, fingerprints, passcodes, faces and
 * palms. A list request answers "BLE" and the entries then come to the delegate one by one. A
 * mode is 0 for using and 1 for adding (the next card, finger, code, face or palm shown is kept).
 */
public interface CHSesameTouchPro extends CHSesameConnector {
    /**
     * Card entries arrive through onCardReceiveStart, then onCardReceive, then onCardReceiveEnd.
     */
    void cards(Function1 result);

    void cardModeGet(Function1 result);

    /**
     * Mode 1 keeps the next card shown; set 0 afterwards to go back to using cards.
     */
    void cardModeSet(byte mode, Function1 result);

    void cardDelete(String id, Function1 result);

    void cardChange(String id, String name, Function1 result);

    void fingerPrints(Function1 result);

    void fingerPrintModeGet(Function1 result);

    void fingerPrintModeSet(byte mode, Function1 result);

    void fingerPrintDelete(String id, Function1 result);

    void fingerPrintsChange(String id, String name, Function1 result);

    /**
     * Lists passcodes; the delegate's onKeyBoardReceive gives each entry's code in place of a
     * name.
     */
    void keyBoardPassCode(Function1 result);

    void keyBoardPassCodeModeGet(Function1 result);

    void keyBoardPassCodeModeSet(byte mode, Function1 result);

    void keyBoardPassCodeDelete(String id, Function1 result);

    void keyBoardPassCodeChange(String id, String name, Function1 result);

    /**
     * Faces, and likewise palms, come to the delegate one onFaceReceive or onPalmReceive call per
     * entry, with no start or end event.
     */
    void faces(Function1 result);

    void faceModeGet(Function1 result);

    void faceModeSet(byte mode, Function1 result);

    void faceDelete(String id, Function1 result);

    void faceChange(String id, String name, Function1 result);

    void palms(Function1 result);

    void palmModeGet(Function1 result);

    void palmModeSet(byte mode, Function1 result);

    void palmDelete(String id, Function1 result);

    void palmChange(String id, String name, Function1 result);

    /** The locks whose keys the keypad holds; they come to the delegate's onSSM2KeysChanged. */
    void getSesames(Function1 result);
}
