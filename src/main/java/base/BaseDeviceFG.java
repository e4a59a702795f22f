/*
 * Answers whether a device's id appears in the string list passed under "data"; no arguments or no
 * list means false.
 */
package base;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Base of the screens that pick locks to add to a keypad, Wi-Fi module 2 or Hub3. The screen that
 * opens one passes the ids of the locks already added under "data".
 */
public abstract class BaseDeviceFG extends BaseDeviceFragment<ViewBinding> {
    public final boolean isAlreadyAdded(CHDevices device) {
        Bundle arguments = getArguments();
        ArrayList<String> ids = arguments == null ? null : arguments.getStringArrayList("data");
        if (ids == null) {
            return false;
        }
        String id = String.valueOf(device.getDeviceId());
        for (String added : ids) {
            // The comparison ignores case, so "ab12" in the list matches an id of "AB12"; the scan
            // is linear in the list's length.
            if (added.equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }
}
