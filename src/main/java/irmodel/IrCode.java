/*
 * Grid entry for an IR key. The empty constructor leaves id, name and code as IrCodeItem
 * initializes them, and the other constructor fills all three.
 */
package irmodel;

import app.ircode.IrCodeItem;

/**
 * An IR key of the grids: id, name and code, as the Hub3 reports a learned key.
 */
public final class IrCode extends IrCodeItem {
    public IrCode() {
    }

    public IrCode(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
