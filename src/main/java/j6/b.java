/*
 * Sends a permission request through the easypermissions helper built for a fragment host.
 */
package j6;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * Asks the system for permissions on behalf of a fragment (kind 1).
 */
public final class b {
    public final int kind;
    public final Object host;

    public b(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Whatever the kind, the host is cast to Fragment, so any other host type throws
     * ClassCastException.
     */
    public final void j(String[] permissions, int requestCode) {
        PermissionHelper.newInstance((Fragment) this.host).directRequestPermissions(requestCode, permissions);
    }
}
