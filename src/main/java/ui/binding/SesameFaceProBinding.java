/*
 * Gathers the views of the registration list layout into final fields: a title, an active panel
 * with its hint and off button, an inactive panel with its on button, and the list. inflate builds
 * the layout with no parent and hands it to bind. bind looks up the seven views in a fixed order
 * and stops at the first one it cannot find, reporting it by resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import views.ViewFinder;

/**
 * The views of the Face Pro faces (or palms) screen: the registration mode panels and the list.
 */
public final class SesameFaceProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final TextView addingHint;

  @NonNull
  public final TextView modeOffButton;

  @NonNull
  public final LinearLayout inactiveLayout;

  @NonNull
  public final TextView modeOnButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given; the arguments follow the same order in which bind looks them up.
   */
  public SesameFaceProBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout activeLayout, @NonNull TextView addingHint,
      @NonNull TextView modeOffButton, @NonNull LinearLayout inactiveLayout,
      @NonNull TextView modeOnButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.activeLayout = activeLayout;
    this.addingHint = addingHint;
    this.modeOffButton = modeOffButton;
    this.inactiveLayout = inactiveLayout;
    this.modeOnButton = modeOnButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SesameFaceProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, so the caller must place getRoot() itself.
    return bind(inflater.inflate(R.layout.touchpro_faces, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static SesameFaceProBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the throw names the view that stopped the chain.
    int id;
    missingId: {
      // The title is looked up first, so a layout missing it reports titleText even if later views
      // are absent too.
      id = R.id.titleText;
      TextView titleText = ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.activeLayout;
      LinearLayout activeLayout = ViewFinder.find(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.addingHint;
      TextView addingHint = ViewFinder.find(rootView, id);
      if (addingHint == null) {
        break missingId;
      }

      id = R.id.modeOffButton;
      TextView modeOffButton = ViewFinder.find(rootView, id);
      if (modeOffButton == null) {
        break missingId;
      }

      // The inactive panel is checked after the whole active panel, so a missing modeOffButton is
      // reported before any gap in the inactive side.
      id = R.id.inactiveLayout;
      LinearLayout inactiveLayout = ViewFinder.find(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.modeOnButton;
      TextView modeOnButton = ViewFinder.find(rootView, id);
      if (modeOnButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SesameFaceProBinding((LinearLayout) rootView, titleText, activeLayout, addingHint, modeOffButton, inactiveLayout, modeOnButton, recyclerView);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
