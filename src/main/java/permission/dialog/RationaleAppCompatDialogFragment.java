/*
 * AndroidX-based rationale dialog fragment. onAttach finds a PermissionResultCallback, and j
 * builds a dialog whose two buttons share one RationaleClickListener holding the bundle args, the
 * callback and a host. The host is the parent fragment when there is one, otherwise the activity,
 * so a positive click requests permissions through whichever owns this dialog. onDetach drops the
 * listener.
 */
package permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import i.C_2;
import i.d_2;
import Q.i_2;

public class RationaleAppCompatDialogFragment extends C_2 {
   public PermissionResultCallback listener;

   public final Dialog j() {
      this.w = false;
      Dialog dialog = this.B;
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      Bundle arguments = this.getArguments();
      DialogBundleArgs args = new DialogBundleArgs(arguments);
      // The callback is copied into the click listener here, so clearing listener in onDetach
      // later does not remove it from a dialog already built.
      PermissionResultCallback callback = this.listener;
      RationaleClickListener clickListener = new RationaleClickListener();
      Object host;
      if (this.getParentFragment() != null) {
         host = this.getParentFragment();
      } else {
         host = this.getActivity();
      }

      clickListener.host = host;
      clickListener.args = args;
      clickListener.callback = callback;
      Context context = this.getContext();
      // Both branches fill the same fields from args; the only difference is that a positive theme
      // id is passed to the builder.
      if (args.theme > 0) {
         i_2 themedBuilder = new i_2(context, args.theme);
         d_2 themedParams = (d_2)themedBuilder.r;
         themedParams.k = false;
         themedParams.g = args.positiveButton;
         themedParams.h = clickListener;
         themedParams.i = args.negativeButton;
         themedParams.j = clickListener;
         themedParams.f = args.rationaleMessage;
         return themedBuilder.d();
      } else {
         i_2 builder = new i_2(context);
         d_2 params = (d_2)builder.r;
         params.k = false;
         params.g = args.positiveButton;
         params.h = clickListener;
         params.i = args.negativeButton;
         params.j = clickListener;
         params.f = args.rationaleMessage;
         return builder.d();
      }
   }

   /**
    * The context check runs last, so when both the parent fragment and the context implement the
    * callback, the context wins.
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

   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }
}
