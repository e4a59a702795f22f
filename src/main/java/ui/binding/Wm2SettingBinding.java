/*
 * Collects the Wi-Fi module settings layout into twenty final view fields. These are the device
 * labels, three status icons with their indicators, the network name and password, the relayed
 * lock list with its empty text, and the add, update and delete rows. inflate builds the layout
 * without a parent and hands it to bind, which looks up the nineteen child views one at a time in
 * a fixed order. The first absent view ends the search and is reported by its resource name; when
 * all are found, the constructor stores them unchanged.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import views.ViewFinder;

/**
 * The views of the Wi-Fi module 2 settings screen: device info, network state, the module's
 * network and the locks it relays for.
 */
public final class Wm2SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView infoText;

  /**
   * The three status icons are ImageViews, while their partner views apCheckIcon, networkIndicator
   * and iotIndicator are TextViews.
   */
  @NonNull
  public final ImageView apStatusIcon;

  @NonNull
  public final ImageView networkStatusIcon;

  @NonNull
  public final ImageView iotStatusIcon;

  /**
   * Declared and looked up as a TextView despite its name, so the layout's view with this ID must
   * be a TextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView apCheckIcon;

  @NonNull
  public final TextView networkIndicator;

  @NonNull
  public final TextView iotIndicator;

  /**
   * A LinearLayout row that contains the network name text.
   */
  @NonNull
  public final LinearLayout ssidRow;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addLockerRow;

  /**
   * A TextView here, while the hub settings binding declares its updateRow as a LinearLayout. Both
   * use R.id.updateRow, so each layout's view under that ID must match its own binding's type.
   */
  @NonNull
  public final TextView updateRow;

  @NonNull
  public final TextView deleteRow;

  /**
   * Argument order matches bind's lookup order; the constructor stores every view without checking
   * it.
   */
  public Wm2SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView modelText, @NonNull TextView labelText, @NonNull TextView deviceIdText,
      @NonNull TextView infoText, @NonNull ImageView apStatusIcon,
      @NonNull ImageView networkStatusIcon, @NonNull ImageView iotStatusIcon,
      @NonNull TextView apCheckIcon, @NonNull TextView networkIndicator,
      @NonNull TextView iotIndicator, @NonNull LinearLayout ssidRow, @NonNull TextView ssidText,
      @NonNull TextView passwordText, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TextView addLockerRow,
      @NonNull TextView updateRow, @NonNull TextView deleteRow) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.modelText = modelText;
    this.labelText = labelText;
    this.deviceIdText = deviceIdText;
    this.infoText = infoText;
    this.apStatusIcon = apStatusIcon;
    this.networkStatusIcon = networkStatusIcon;
    this.iotStatusIcon = iotStatusIcon;
    this.apCheckIcon = apCheckIcon;
    this.networkIndicator = networkIndicator;
    this.iotIndicator = iotIndicator;
    this.ssidRow = ssidRow;
    this.ssidText = ssidText;
    this.passwordText = passwordText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.addLockerRow = addLockerRow;
    this.updateRow = updateRow;
    this.deleteRow = deleteRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Wm2SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller must add getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.wm2_setting, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static Wm2SettingBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the throw names the view that failed.
    int id;
    // Every failed lookup breaks out of this block to the single throw. Only a run in which all
    // nineteen lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.nameTxtv;
      TextView nameText = ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewFinder.find(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewFinder.find(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.deviceIdText;
      TextView deviceIdText = ViewFinder.find(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewFinder.find(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Icons are looked up before their text indicators, so a missing icon is reported ahead of
      // any missing indicator.
      id = R.id.apStatusIcon;
      ImageView apStatusIcon = ViewFinder.find(rootView, id);
      if (apStatusIcon == null) {
        break missingId;
      }

      id = R.id.networkStatusIcon;
      ImageView networkStatusIcon = ViewFinder.find(rootView, id);
      if (networkStatusIcon == null) {
        break missingId;
      }

      id = R.id.iotStatusIcon;
      ImageView iotStatusIcon = ViewFinder.find(rootView, id);
      if (iotStatusIcon == null) {
        break missingId;
      }

      id = R.id.apCheckIcon;
      TextView apCheckIcon = ViewFinder.find(rootView, id);
      if (apCheckIcon == null) {
        break missingId;
      }

      id = R.id.networkIndicator;
      TextView networkIndicator = ViewFinder.find(rootView, id);
      if (networkIndicator == null) {
        break missingId;
      }

      id = R.id.iotIndicator;
      TextView iotIndicator = ViewFinder.find(rootView, id);
      if (iotIndicator == null) {
        break missingId;
      }

      id = R.id.ssidRow;
      LinearLayout ssidRow = ViewFinder.find(rootView, id);
      if (ssidRow == null) {
        break missingId;
      }

      id = R.id.ssidText;
      TextView ssidText = ViewFinder.find(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      // passwordText follows ssidText, so a layout lacking both reports only ssidText.
      id = R.id.passwordText;
      TextView passwordText = ViewFinder.find(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // The empty text is checked before the list it stands beside.
      id = R.id.emptyView;
      TextView emptyView = ViewFinder.find(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addLockerRow;
      TextView addLockerRow = ViewFinder.find(rootView, id);
      if (addLockerRow == null) {
        break missingId;
      }

      id = R.id.updateRow;
      TextView updateRow = ViewFinder.find(rootView, id);
      if (updateRow == null) {
        break missingId;
      }

      // deleteRow is the last check; passing it means every one of the nineteen lookups succeeded.
      id = R.id.deleteRow;
      TextView deleteRow = ViewFinder.find(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another top-level type throws ClassCastException
      // here.
      return new Wm2SettingBinding((LinearLayout) rootView, nameText, modelText, labelText, deviceIdText, infoText, apStatusIcon, networkStatusIcon, iotStatusIcon, apCheckIcon, networkIndicator, iotIndicator, ssidRow, ssidText, passwordText, emptyView, recyclerView, addLockerRow, updateRow, deleteRow);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
