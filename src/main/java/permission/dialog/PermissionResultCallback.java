package permission.dialog;

import java.util.ArrayList;
import java.util.List;

import G.e_2;

/**
 * Called when the rationale dialog is refused, with the permissions that were requested.
 */
public interface PermissionResultCallback extends e_2 {
   void onRationaleAccepted(int requestCode, ArrayList permissions);

   void onRationaleDenied(List permissions);
}
