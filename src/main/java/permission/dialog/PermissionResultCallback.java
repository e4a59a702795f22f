/*
 * Callback that the rationale dialogs look for on their host; it adds rationale outcomes to the
 * platform permission-result callback.
 */
package permission.dialog;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;

public interface PermissionResultCallback extends ActivityCompat.OnRequestPermissionsResultCallback {
   void onRationaleAccepted(int requestCode, ArrayList permissions);

   void onRationaleDenied(List permissions);
}
