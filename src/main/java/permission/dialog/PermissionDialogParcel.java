/*
 * Parcelable holder for a settings dialog's title, rationale, button texts, request code, type and
 * theme. writeToParcel and the Parcel constructor must keep the same field order: one int, four
 * strings, then two ints. Any mismatch would make every later field read from the wrong slot.
 */
package permission.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import parcel.ParcelableCreator;

public final class PermissionDialogParcel implements Parcelable {
   public static final Creator<PermissionDialogParcel> CREATOR = new ParcelableCreator(16);
   public final String negativeText;
   public final String positiveText;
   public final String rationale;
   public final int requestCode;
   public final int theme;
   public final String title;
   public final int type;

   /**
    * Fixes type at -1 and theme at 0 regardless of the caller. Only the texts and the request code
    * come from the arguments.
    */
   public PermissionDialogParcel(AppSettingsDialogHolderActivity activity, String title, String rationale, String positiveText, String negativeText, int requestCode) {
      this.type = -1;
      this.title = title;
      this.rationale = rationale;
      this.positiveText = positiveText;
      this.negativeText = negativeText;
      this.requestCode = requestCode;
      this.theme = 0;
   }

   public PermissionDialogParcel(Parcel parcel) {
      this.type = parcel.readInt();
      this.title = parcel.readString();
      this.rationale = parcel.readString();
      this.positiveText = parcel.readString();
      this.negativeText = parcel.readString();
      this.requestCode = parcel.readInt();
      this.theme = parcel.readInt();
   }

   /**
    * Zero declares that the parcel carries no file descriptors.
    */
   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.type);
      parcel.writeString(this.title);
      parcel.writeString(this.rationale);
      parcel.writeString(this.positiveText);
      parcel.writeString(this.negativeText);
      parcel.writeInt(this.requestCode);
      parcel.writeInt(this.theme);
   }
}
