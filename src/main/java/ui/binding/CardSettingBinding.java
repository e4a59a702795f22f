/*
 * Binds the views of the cards layout into final fields, which bind finds by ID after inflate
 * builds a detached tree. Three extra fields point to views already held: cardList and
 * cardListView are recyclerView, and contentView is activeLayout. bind stops at the first missing
 * view and throws a NullPointerException that names it, so a layout change that drops or renames
 * an ID fails at bind time rather than later.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import co.utils.recycle.EmptyRecyclerView;
import views.ViewFinder;

/**
 * The views of the Touch Pro cards screen (the registration mode panels, the card count and the
 * card list) and of the click-script editor, which has the same views: the script panel, the
 * loading panel, the add and save buttons, the step count and the steps.
 */
public final class CardSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final TextView modeOffButton;

  @NonNull
  public final LinearLayout inactiveLayout;

  @NonNull
  public final TextView modeOnButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  /**
   * The card list under the name the list loaders use.
   */
  @NonNull
  public final EmptyRecyclerView cardList;

  /**
   * The card list under the name the card loader posts to.
   */
  @NonNull
  public final EmptyRecyclerView cardListView;

  /**
   * The panel shown once the list is loaded, under the name the click-script loader uses.
   */
  @NonNull
  public final LinearLayout contentView;

  public CardSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activeLayout,
      @NonNull TextView modeOffButton, @NonNull LinearLayout inactiveLayout,
      @NonNull TextView modeOnButton, @NonNull TextView countText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EmptyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.modeOffButton = modeOffButton;
    this.inactiveLayout = inactiveLayout;
    this.modeOnButton = modeOnButton;
    this.countText = countText;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    // This is the same object as recyclerView, so all three names show one list.
    this.cardList = recyclerView;
    this.cardListView = recyclerView;
    // contentView and activeLayout are one view, so hiding one hides the other.
    this.contentView = activeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree has no parent and is not attached, so the caller adds the root to its own
    // container.
    return bind(inflater.inflate(R.layout.touchpro_cards, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static CardSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each check jump past the constructor with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.activeLayout;
      LinearLayout activeLayout = ViewFinder.find(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.modeOffButton;
      TextView modeOffButton = ViewFinder.find(rootView, id);
      if (modeOffButton == null) {
        break missingId;
      }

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

      id = R.id.countText;
      TextView countText = ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.find(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast last, after every child was found, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CardSettingBinding((LinearLayout) rootView, activeLayout, modeOffButton, inactiveLayout, modeOnButton, countText, swipeRefresh, recyclerView);
    }
    // getResourceName gives the full resource name, so a missing countText gives a message ending
    // in ":id/countText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
