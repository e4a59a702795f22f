/*
 * Function that, when invoked, gets the fragment's binding and sets the stored CHSesame2 device on
 * its lock control.
 */
package ui.listeners;

import functions.Function;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2SetAngleFG;
import co.elvotor.sesame.open.device.CHSesame2;

import ui.binding.SetAngleBinding;

import kotlin.Unit;

/**
 * Both kinds do the same work. The invoke argument is ignored and the result is always
 * Unit.INSTANCE.
 */
public final class Sesame2LockAction implements Function {
    public final CHSesame2 sesame;
    /**
     * Stored only to choose a switch branch.
     */
    public final int kind;
    public final SSM2SetAngleFG fragment;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The binding is read from the fragment on each call rather than cached, so the
                // call always uses the fragment's current binding object.
                SetAngleBinding binding = (SetAngleBinding) this.fragment.getBind();
                {
                    binding.lockControl.setLock(this.sesame);
                }
                return Unit.INSTANCE;
            default:
                binding = (SetAngleBinding) this.fragment.getBind();
                {
                    binding.lockControl.setLock(this.sesame);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters arrive in a different order from the fields; kind is the last argument.
     */
    public Sesame2LockAction(SSM2SetAngleFG fragment, CHSesame2 sesame, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.sesame = sesame;
    }
}
