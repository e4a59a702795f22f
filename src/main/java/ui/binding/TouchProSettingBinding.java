/*
 * Turns the keypad settings layout into one object with thirteen final view fields. Its root is a
 * ScrollView rather than the LinearLayout the other bindings expect. inflate builds the layout
 * with no parent and passes it to bind. bind looks up the twelve child views in a fixed order and
 * throws on the first one absent, naming its ID. Several fields have names that differ from their
 * IDs, so trace a field back through bind, not by its name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import views.ViewFinder;

/**
 * The views of the Touch Pro settings screen: status, the rows that open the keypad's lists, and
 * the list of locks the keypad opens.
 */
public final class TouchProSettingBinding implements ViewBinding {
  /**
   * A ScrollView, so the layout's top element must be one for bind's cast to succeed.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Filled from R.id.settings_battery_text, not from an ID named batteryText.
   */
  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView cardsRow;

  @NonNull
  public final TextView passCodesRow;

  @NonNull
  public final TextView fingerprintsRow;

  @NonNull
  public final TextView facesRow;

  @NonNull
  public final TextView palmsRow;

  @NonNull
  public final TextView lockerTitle;

  @NonNull
  public final TextView noCardsHint;

  /**
   * Filled from R.id.touchProKeyList, not from an ID named cardList.
   */
  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView addLockerRow;

  /**
   * Takes the views in bind's lookup order and checks nothing itself.
   */
  public TouchProSettingBinding(@NonNull ScrollView rootView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView batteryText, @NonNull TextView cardsRow,
      @NonNull TextView passCodesRow, @NonNull TextView fingerprintsRow,
      @NonNull TextView facesRow, @NonNull TextView palmsRow, @NonNull TextView lockerTitle,
      @NonNull TextView noCardsHint, @NonNull RecyclerView cardList,
      @NonNull TextView addLockerRow) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.batteryText = batteryText;
    this.cardsRow = cardsRow;
    this.passCodesRow = passCodesRow;
    this.fingerprintsRow = fingerprintsRow;
    this.facesRow = facesRow;
    this.palmsRow = palmsRow;
    this.lockerTitle = lockerTitle;
    this.noCardsHint = noCardsHint;
    this.cardList = cardList;
    this.addLockerRow = addLockerRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchProSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.touchpro_setting, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static TouchProSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block names the first view that was not
    // found.
    int id;
    missingId: {
      // Looked up by R.id.nameTxtv, the same ID the other settings bindings use, and stored as
      // nameText.
      id = R.id.nameTxtv;
      TextView nameText = ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewFinder.find(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.settings_battery_text;
      TextView batteryText = ViewFinder.find(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      // The five list rows are checked in the order cards, passcodes, fingerprints, faces, palms;
      // the first absent one is the only one reported.
      id = R.id.cardsRow;
      TextView cardsRow = ViewFinder.find(rootView, id);
      if (cardsRow == null) {
        break missingId;
      }

      id = R.id.passCodesRow;
      TextView passCodesRow = ViewFinder.find(rootView, id);
      if (passCodesRow == null) {
        break missingId;
      }

      id = R.id.fingerprintsRow;
      TextView fingerprintsRow = ViewFinder.find(rootView, id);
      if (fingerprintsRow == null) {
        break missingId;
      }

      id = R.id.facesRow;
      TextView facesRow = ViewFinder.find(rootView, id);
      if (facesRow == null) {
        break missingId;
      }

      id = R.id.palmsRow;
      TextView palmsRow = ViewFinder.find(rootView, id);
      if (palmsRow == null) {
        break missingId;
      }

      id = R.id.lockerTitle;
      TextView lockerTitle = ViewFinder.find(rootView, id);
      if (lockerTitle == null) {
        break missingId;
      }

      // The hint is checked before the list it accompanies, so if both are absent the message
      // names noCardsHint.
      id = R.id.noCardsHint;
      TextView noCardsHint = ViewFinder.find(rootView, id);
      if (noCardsHint == null) {
        break missingId;
      }

      id = R.id.touchProKeyList;
      RecyclerView cardList = ViewFinder.find(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.addLockerRow;
      TextView addLockerRow = ViewFinder.find(rootView, id);
      if (addLockerRow == null) {
        break missingId;
      }

      // Cast to ScrollView; a different root type throws ClassCastException.
      return new TouchProSettingBinding((ScrollView) rootView, nameText, statusText, batteryText, cardsRow, passCodesRow, fingerprintsRow, facesRow, palmsRow, lockerTitle, noCardsHint, cardList, addLockerRow);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the view in
    // this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
