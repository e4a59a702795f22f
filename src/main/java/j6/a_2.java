/*
 * Routes a permission request to the easypermissions helper built for the host, and kind picks
 * which host type is expected. The host must be an Activity when kind is 0 and a Fragment for any
 * other kind.
 */
package j6;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * Asks the system for permissions on behalf of its host: kind 0 an activity, kind 1 a fragment.
 */
public final class a_2 {
    public final int kind;
    public final Object host;

    public a_2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Only kind 0 takes the activity branch; every other kind falls to the fragment cast, so a
     * host of the wrong type fails with ClassCastException.
     */
    public final void j(String[] permissions, int requestCode) {
        switch (this.kind) {
            case 0:
                PermissionHelper.newInstance((Activity) this.host).directRequestPermissions(requestCode, permissions);
                return;
            default:
                PermissionHelper.newInstance((Fragment) this.host).directRequestPermissions(requestCode, permissions);
        }
    }
}
