/*
 * Runnable that refreshes the IrDiy adapter when run, and does nothing when built with enabled
 * false.
 */
package app.ir;

import elvotor.sesameos.ir.fg.IrDiy;

public final class IrDiyDelayedRunnable implements Runnable {
    public final boolean enabled;
    public final IrDiy diy;

    public IrDiyDelayedRunnable(boolean enabled, IrDiy irDiy) {
        this.enabled = enabled;
        this.diy = irDiy;
    }

    @Override
    public final void run() {
        if (this.enabled) {
            this.diy.adapter.notifyDataSetChanged();
        }
    }
}
