/*
 * Turns the hub settings layout into one object holding its eleven views, so the screen reads and
 * updates them through fields. inflate builds the layout with no parent and hands it to bind. bind
 * looks up each of the ten child views by ID in a fixed order and stops at the first one it cannot
 * find. bind can also be run on a root inflated elsewhere, as long as that root comes from this
 * layout.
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
 * The views of the Hub3 settings screen: its network, firmware, IR remote and the locks it relays
 * for.
 */
public final class Hub3SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout ssidRow;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final LinearLayout updateRow;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView irRow;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addLockerRow;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own.
   */
  public Hub3SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull LinearLayout ssidRow, @NonNull TextView ssidText,
      @NonNull LinearLayout updateRow, @NonNull TextView percentText, @NonNull TextView irRow,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView addLockerRow) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.ssidRow = ssidRow;
    this.ssidText = ssidText;
    this.updateRow = updateRow;
    this.percentText = percentText;
    this.irRow = irRow;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.addLockerRow = addLockerRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Hub3SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout params from a container; the caller
    // attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.hub3_setting, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static Hub3SettingBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup, so after a break it still names the view that failed.
    int id;
    // The labeled block lets each failed lookup jump to the single throw after it. Reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.nameTxtv;
      TextView nameText = ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Lookup order decides what gets reported: a layout missing both statusText and ssidRow
      // reports only statusText.
      id = R.id.statusText;
      TextView statusText = ViewFinder.find(rootView, id);
      if (statusText == null) {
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

      id = R.id.updateRow;
      LinearLayout updateRow = ViewFinder.find(rootView, id);
      if (updateRow == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewFinder.find(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.irRow;
      TextView irRow = ViewFinder.find(rootView, id);
      if (irRow == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewFinder.find(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The empty text is checked before the list it sits beside, so if both are absent the
      // message names emptyView.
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

      // The root is cast to LinearLayout, so the layout's top element must be one; otherwise this
      // throws ClassCastException instead of the missing-view error.
      return new Hub3SettingBinding((LinearLayout) rootView, nameText, statusText, ssidRow, ssidText, updateRow, percentText, irRow, emptyView, recyclerView, addLockerRow);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message points at the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
