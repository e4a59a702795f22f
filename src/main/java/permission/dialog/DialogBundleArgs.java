/*
 * Reads the rationale dialog's settings from a Bundle into final fields once, so both dialog
 * fragments and the click listener use the same values.
 */
package permission.dialog;

import android.os.Bundle;

public final class DialogBundleArgs {
   public final String negativeButton;
   public final String positiveButton;
   public final String rationaleMessage;
   public final int requestCode;
   public final String[] permissions;
   public final int theme;

   /**
    * The bundle must be non-null. Missing string keys come back null and missing ints come back 0;
    * a theme of 0 makes both dialog fragments use the builder without a theme.
    */
   public DialogBundleArgs(Bundle bundle) {
      this.positiveButton = bundle.getString("positiveButton");
      this.negativeButton = bundle.getString("negativeButton");
      this.rationaleMessage = bundle.getString("rationaleMsg");
      this.theme = bundle.getInt("theme");
      this.requestCode = bundle.getInt("requestCode");
      this.permissions = bundle.getStringArray("permissions");
   }
}
