/*
 * Framework DialogFragment version of the rationale dialog, for hosts outside AndroidX. It builds
 * a non-cancelable AlertDialog from its arguments and wires both buttons to one
 * RationaleClickListener whose host is always the activity. It keeps its callback from attach
 * until detach.
 */
package permission.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public class RationaleDialogFragment extends DialogFragment {
   public PermissionResultCallback listener;
   /**
    * Set to true in onSaveInstanceState before the superclass saves; this class never clears it.
    */
   public boolean stateSaved = false;

   /**
    * When both the parent fragment and the context implement the callback, the context check runs
    * last and wins.
    */
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (this.getParentFragment() != null) {
         if (this.getParentFragment() instanceof PermissionResultCallback) {
            this.listener = (PermissionResultCallback)this.getParentFragment();
         }

         this.getParentFragment();
      }

      if (context instanceof PermissionResultCallback) {
         this.listener = (PermissionResultCallback)context;
      }

   }

   /**
    * The saved-state bundle passed in is discarded in favour of the fragment arguments, so the
    * dialog is always built from the same args.
    */
   public final Dialog onCreateDialog(Bundle bundle) {
      this.setCancelable(false);
      bundle = this.getArguments();
      DialogBundleArgs args = new DialogBundleArgs(bundle);
      PermissionResultCallback callback = this.listener;
      RationaleClickListener clickListener = new RationaleClickListener();
      clickListener.host = this.getActivity();
      clickListener.args = args;
      clickListener.callback = callback;
      AlertDialog.Builder builder;
      if (args.theme > 0) {
         builder = new AlertDialog.Builder(this.getActivity(), args.theme);
      } else {
         builder = new AlertDialog.Builder(this.getActivity());
      }

      return builder.setCancelable(false).setPositiveButton(args.positiveButton, clickListener).setNegativeButton(args.negativeButton, clickListener).setMessage(args.rationaleMessage).create();
   }

   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   public final void onSaveInstanceState(Bundle bundle) {
      this.stateSaved = true;
      super.onSaveInstanceState(bundle);
   }
}
