/*
 * Handles both buttons of a rationale dialog. The positive button (which == -1 in DialogInterface)
 * asks the host to request args.permissions with args.requestCode. The helper used depends on the
 * kind of host and, for fragments, on the SDK level. Any other button reports the permissions to
 * callback as denied.
 */
package permission.dialog;

import G.x_2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import j6.a_2;
import j6.b;

public final class RationaleClickListener implements DialogInterface.OnClickListener {
    public DialogBundleArgs args;
    public PermissionResultCallback callback;
    public Object host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogBundleArgs dialogBundleArgs = this.args;
        int requestCode = dialogBundleArgs.requestCode;
        // Denial is reported only when a callback was set; without one, the click is ignored here.
        if (which != -1) {
            PermissionResultCallback permissionResultCallback = this.callback;
            if (permissionResultCallback != null) {
                permissionResultCallback.onRationaleDenied(Arrays.asList(dialogBundleArgs.permissions));
                return;
            }
            return;
        }
        String[] permissions = dialogBundleArgs.permissions;
        Object host = this.host;
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            if (Build.VERSION.SDK_INT < 23) {
                new a_2(1, fragment).j(permissions, requestCode);
                return;
            } else {
                new b(1, fragment).j(permissions, requestCode);
                return;
            }
        }
        // A host that is neither a Fragment nor an Activity, including null, fails with an
        // exception rather than skipping the request.
        if (!(host instanceof Activity)) {
            throw new RuntimeException("Host must be an Activity or Fragment!");
        }
        x_2.p((Activity) host).j(permissions, requestCode);
    }
}
