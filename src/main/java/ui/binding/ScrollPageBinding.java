/*
 * Holds typed references to the views of one inflated scroll page whose root is a ScrollView, so
 * callers can reach the content panel, the title text and the LoopView wheel without repeated
 * lookups. The static inflate method builds the view tree and looks up every required child in a
 * fixed order. It then either passes the three children it keeps to the constructor or throws,
 * naming the first one that is absent. The constructor stores each kept view twice, under its
 * layout name and under an alias, so both names refer to the same object. getRoot returns the
 * ScrollView, which the caller must attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weigan.loopview.LoopView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class ScrollPageBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView scrollTitle;

  @NonNull
  public final LoopView scroll;

  /** The Bot2 screen's names for them: the script panel, the loading text and the script wheel. */
  public final LinearLayout scriptPanel;
  public final TextView loadingView;
  public final LoopView loopView;

  /**
   * Stores the views it is given without looking anything up, so inflate is the only path here
   * that guarantees all four exist.
   */
  public ScrollPageBinding(@NonNull ScrollView rootView, @NonNull LinearLayout scrollContent,
      @NonNull TextView scrollTitle, @NonNull LoopView scroll) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.scrollTitle = scrollTitle;
    this.scroll = scroll;
    // The aliases reuse the same arguments, so scriptPanel is scrollContent, loadingView is
    // scrollTitle and loopView is scroll; a change made through one name shows under the other.
    this.scriptPanel = scrollContent;
    this.loadingView = scrollTitle;
    this.loopView = scroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters are not resolved against any container,
    // and the returned View is the layout root itself.
    View rootView = inflater.inflate(2131492990, null, false);
    // Every child view below is required; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error code after the block, where id still holds the
    // ID just tried; the block is only left normally by returning.
    missingId: {
      // Most lookups only confirm that a child exists and then discard it; the content panel, the
      // title and the wheel are the only ones kept.
      id = 2131296411;
      if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296425;
      if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296483;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296484;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296493;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296531;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296532;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296533;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296535;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296551;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296552;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296570;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296571;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296572;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296604;
      if ((RecyclerView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296635;
      if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296683;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296704;
      LinearLayout scrollContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131296793;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296810;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296811;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296892;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296926;
      TextView scrollTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (scrollTitle == null) {
        break missingId;
      }

      id = 2131296955;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297106;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297112;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297121;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297138;
      // The wheel is the last kept view, yet the two checks after it must still pass before a
      // binding is built.
      LoopView scroll = (LoopView) ViewFinder.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = 2131297140;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297141;
      if ((Switch) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found, and it throws ClassCastException
      // if the layout root is another type.
      return new ScrollPageBinding((ScrollView) rootView, scrollContent, scrollTitle, scroll);
    }
    // Turns the numeric ID into its resource name, so the message names the missing child rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at inflation instead of leaving a null field to break on first use; the exception is
    // unchecked and reaches the caller of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
