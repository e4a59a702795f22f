/*
 * Hub callbacks that edit the learn screen's items list directly and call addCode with true after
 * each change. The hub's mode is handed to the main thread as an IrDiyCallback.
 */
package irbase;

import app.ir.IrDiyCallback;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHHub3Delegate;

import elvotor.sesameos.ir.fg.IrDiy;

import irmodel.IrCode;

/**
 * The learn screen's listener on its Hub3 (kind 0): a code list sent by the hub replaces the
 * shown keys (a key is sent by its id), a learned key is added, a renamed key shows its new name,
 * and the learning mode drives the indicator.
 */
public final class IrDiyDelegate implements CHHub3Delegate {
    public final IrDiy diy;
    public final int kind;

    public IrDiyDelegate(IrDiy diy, int kind) {
        this.diy = diy;
        this.kind = kind;
    }

    public final void onIRCodeReceiveStart(CHHub3 hub) {
        // A new code list starts from empty, so codes from the last list do not remain.
        this.diy.items.clear();
    }

    public final void onIRCodeReceive(CHHub3 hub, String id, String name) {
        this.diy.addCode(new IrCode(id, name, id), true);
    }

    public final void onIRCodeReceiveEnd(CHHub3 hub) {
        this.diy.addCode(null, true);
    }

    public final void onIRCodeChanged(CHHub3 hub, String id, String name) {
        IrCode learned = new IrCode(id, name, id);
        // Every item with the same id is renamed, and any match sets learned to null, so addCode
        // gets null instead of a new code; no match adds the code.
        for (Object item : this.diy.items) {
            if (id.equals(((IrCode) item).id)) {
                ((IrCode) item).name = name;
                learned = null;
            }
        }
        this.diy.addCode(learned, true);
    }

    public final void onIRModeReceive(CHHub3 hub, int mode) {
        // Mode 1 maps to 1, any other mode to 2.
        this.diy.runOnMainThread(new IrDiyCallback(this.diy, mode == 1 ? 1 : 2));
    }

    public final void onMechStatus(CHDevices device) {
    }
}
