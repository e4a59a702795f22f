/*
 * Collects the views of the passcode settings layout into final fields: two mode panels with their
 * buttons, a count label, and a list inside a pull-to-refresh container. inflate builds the layout
 * with no parent and passes it to bind. bind finds the seven child views in order and throws on
 * the first absent one. The constructor then stores the list and the refresh container a second
 * time under another pair of names, so code using either name gets the very same view objects.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import views.ViewFinder;

/**
 * The views of the Touch Pro passcodes screen: the registration mode panels, the passcode count
 * and the passcode list.
 */
public final class PassCodeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeActiveView;

  @NonNull
  public final TextView modeOffButton;

  @NonNull
  public final LinearLayout modeInactiveView;

  @NonNull
  public final TextView modeOnButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Same object as passCodeListView, so a change made through one name is seen through the other.
   */
  @NonNull
  public final RecyclerView passCodeList;

  /**
   * The passcode list under the name the passcode loader posts to.
   */
  @NonNull
  public final RecyclerView passCodeListView;

  /**
   * The list's pull-to-refresh container, which the passcode loader posts its last step to.
   */
  @NonNull
  public final SwipeRefreshLayout passCodeContentView;

  /**
   * Takes eight views but sets ten fields, because two of the fields are filled again from the
   * same arguments.
   */
  public PassCodeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeActiveView, @NonNull TextView modeOffButton,
      @NonNull LinearLayout modeInactiveView, @NonNull TextView modeOnButton,
      @NonNull TextView countText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView passCodeList) {
    this.rootView = rootView;
    this.modeActiveView = modeActiveView;
    this.modeOffButton = modeOffButton;
    this.modeInactiveView = modeInactiveView;
    this.modeOnButton = modeOnButton;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.passCodeList = passCodeList;
    // Assigned from the same argument as passCodeList, so passCodeListView == passCodeList always
    // holds.
    this.passCodeListView = passCodeList;
    // Likewise passCodeContentView == refreshLayout for the life of the binding; both names refer
    // to one refresh container.
    this.passCodeContentView = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and the caller must add getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.touchpro_passcodes, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static PassCodeSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so the throw below names whichever one was absent;
    // if only modeOnButton were absent, the message would carry its name.
    int id;
    missingId: {
      id = R.id.modeActiveView;
      LinearLayout modeActiveView = ViewFinder.find(rootView, id);
      if (modeActiveView == null) {
        break missingId;
      }

      id = R.id.modeOffButton;
      TextView modeOffButton = ViewFinder.find(rootView, id);
      if (modeOffButton == null) {
        break missingId;
      }

      id = R.id.modeInactiveView;
      LinearLayout modeInactiveView = ViewFinder.find(rootView, id);
      if (modeInactiveView == null) {
        break missingId;
      }

      id = R.id.modeOnButton;
      TextView modeOnButton = ViewFinder.find(rootView, id);
      if (modeOnButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list is looked up after its refresh container. If both were absent, the message would
      // name only refreshLayout, because lookup stops at the first failure.
      id = R.id.passCodeList;
      RecyclerView passCodeList = ViewFinder.find(rootView, id);
      if (passCodeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PassCodeSettingBinding((LinearLayout) rootView, modeActiveView, modeOffButton, modeInactiveView, modeOnButton, countText, refreshLayout, passCodeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
