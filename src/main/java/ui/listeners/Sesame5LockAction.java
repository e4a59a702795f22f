/*
 * Function that, when invoked, ignores its argument, gets the fragment's binding and sets the
 * stored CHSesame5 device on its lock control, returning Unit.INSTANCE. Both kind values run
 * identical code.
 */
package ui.listeners;

import functions.Function;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2SetAngleFG;
import co.elvotor.sesame.open.device.CHSesame5;

import ui.binding.SetAngleBinding;

import kotlin.Unit;

public final class Sesame5LockAction implements Function {
    public final CHSesame5 sesame;
    public final SSM2SetAngleFG fragment;
    /**
     * Only chooses between two identical switch branches.
     */
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The binding is fetched from the fragment on every call rather than being held by
                // this object.
                SetAngleBinding binding = (SetAngleBinding) this.fragment.getBind();
                {
                    CHSesame5 sesame5 = this.sesame;
                    binding.lockControl.setLock(sesame5);
                }
                return Unit.INSTANCE;
            default:
                binding = (SetAngleBinding) this.fragment.getBind();
                {
                    CHSesame5 sesame5 = this.sesame;
                    binding.lockControl.setLock(sesame5);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters arrive in a different order from the fields; kind is the last argument.
     */
    public Sesame5LockAction(SSM2SetAngleFG fragment, CHSesame5 sesame, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.sesame = sesame;
    }
}
