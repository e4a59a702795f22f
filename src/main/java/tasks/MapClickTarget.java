/*
 * Pairs the screen and the device that a map tap applies to; both are final, so a tap for another
 * device needs a new target.
 */
package tasks;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * A tap on a Sesame's map: the screen showing it and the device whose place it sets.
 */
public final class MapClickTarget {
    public final SSM2NoHandLockFG fragment;
    public final CHDevices device;

    public MapClickTarget(final SSM2NoHandLockFG fragment, final CHDevices device) {
        this.fragment = fragment;
        this.device = device;
    }
}
