/*
 * Adds one mutable code string to the fields IrCode already has.
 */
package app.ircode;

import ircode.IrCode;

/**
 * An IR key with the code that the Hub3 sends when it is pressed.
 */
public class IrCodeItem extends IrCode {
    public String code;
}
