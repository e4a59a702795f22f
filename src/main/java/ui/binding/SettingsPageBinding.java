/*
 * Holds typed references to the views of an inflated settings page whose root is a LinearLayout:
 * three rows, five texts, two switches, two LoopView wheels and a SwipeRefreshLayout. The static
 * inflate method builds the tree and looks up each required child in a fixed order. It keeps
 * thirteen of those children and passes them with the root to the constructor, or throws, naming
 * the first absent ID. The constructor stores each kept view under its layout name and also fills
 * five alias fields with the same objects, so the second switch is reachable under three names.
 * getRoot returns the LinearLayout for the caller to attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weigan.loopview.LoopView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class SettingsPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingsFirstText;

  @NonNull
  public final TextView settingsSecondText;

  @NonNull
  public final Switch settingsFirstSwitch;

  @NonNull
  public final RelativeLayout settingsFirstRow;

  @NonNull
  public final RelativeLayout settingsSecondRow;

  @NonNull
  public final Switch settingsSecondSwitch;

  @NonNull
  public final TextView settingsThirdText;

  @NonNull
  public final RelativeLayout settingsThirdRow;

  @NonNull
  public final TextView settingsFourthText;

  @NonNull
  public final LoopView settingsLoopViewFirst;

  @NonNull
  public final TextView settingsFifthText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LoopView settingsLoopViewSecond;

  /** The first and second switches and texts under the names the settings screens use; the
   * second switch turns notifications on and off. */
  public final Switch firstSwitch;
  public final Switch secondSwitch;
  public final Switch notifySwitch;
  public final TextView secondText;
  /**
   * fifthText is the same object as settingsFifthText, just as the four aliases above share
   * objects with their primaries.
   */
  public final TextView fifthText;

  /**
   * Several parameters share a type (five TextViews, three RelativeLayouts, two Switches, two
   * LoopViews), so swapping two of them still compiles; inflate passes its locals in exactly this
   * parameter order, and both must change together.
   */
  public SettingsPageBinding(@NonNull LinearLayout rootView, @NonNull TextView settingsFirstText,
      @NonNull TextView settingsSecondText, @NonNull Switch settingsFirstSwitch,
      @NonNull RelativeLayout settingsFirstRow, @NonNull RelativeLayout settingsSecondRow,
      @NonNull Switch settingsSecondSwitch, @NonNull TextView settingsThirdText,
      @NonNull RelativeLayout settingsThirdRow, @NonNull TextView settingsFourthText,
      @NonNull LoopView settingsLoopViewFirst, @NonNull TextView settingsFifthText,
      @NonNull SwipeRefreshLayout refresh, @NonNull LoopView settingsLoopViewSecond) {
    this.rootView = rootView;
    this.settingsFirstText = settingsFirstText;
    this.settingsSecondText = settingsSecondText;
    this.settingsFirstSwitch = settingsFirstSwitch;
    this.settingsFirstRow = settingsFirstRow;
    this.settingsSecondRow = settingsSecondRow;
    this.settingsSecondSwitch = settingsSecondSwitch;
    this.settingsThirdText = settingsThirdText;
    this.settingsThirdRow = settingsThirdRow;
    this.settingsFourthText = settingsFourthText;
    this.settingsLoopViewFirst = settingsLoopViewFirst;
    this.settingsFifthText = settingsFifthText;
    this.refresh = refresh;
    this.settingsLoopViewSecond = settingsLoopViewSecond;
    // The aliases are assigned from the same arguments, so firstSwitch is settingsFirstSwitch, and
    // secondSwitch, notifySwitch and settingsSecondSwitch are one Switch; setting a checked-change
    // listener through any of these names replaces one set through another.
    this.firstSwitch = settingsFirstSwitch;
    this.secondSwitch = settingsSecondSwitch;
    this.notifySwitch = settingsSecondSwitch;
    this.secondText = settingsSecondText;
    this.fifthText = settingsFifthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add getRoot()
    // to its own container.
    View rootView = inflater.inflate(2131492989, null, false);
    // Every child view below is required; the first missing one is reported by its ID.
    int id;
    // Same single-exit shape as the scroll page: a break skips the return, and id keeps the value
    // of the lookup that failed.
    missingId: {
      // Many IDs checked here, starting with these two, are also required by
      // ScrollPageBinding.inflate, so each of the two layouts must contain those children. Every
      // cast below also throws ClassCastException if a child with that ID has another type.
      id = 2131296411;
      if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296425;
      if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296432;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296433;
      // The first kept view; as with every kept local, its scope ends with the block, so the
      // failure path cannot use it.
      TextView settingsFirstText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (settingsFirstText == null) {
        break missingId;
      }

      // The second text is looked up before the first switch even though its ID is larger, so if
      // both are absent, the exception names the text.
      id = 2131296435;
      TextView settingsSecondText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (settingsSecondText == null) {
        break missingId;
      }

      id = 2131296434;
      Switch settingsFirstSwitch = (Switch) ViewFinder.findChildViewById(rootView, id);
      if (settingsFirstSwitch == null) {
        break missingId;
      }

      id = 2131296437;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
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

      id = 2131296485;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296488;
      // The first row is kept, while the RelativeLayout lookups just before it only confirm that
      // those children exist.
      RelativeLayout settingsFirstRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (settingsFirstRow == null) {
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

      // The RecyclerView must be present, but it is not stored, so callers cannot reach it through
      // this binding.
      id = 2131296604;
      if ((RecyclerView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296629;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296683;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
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

      id = 2131296813;
      // The second row and the second switch that follows are kept; that switch becomes the
      // notification alias as well.
      RelativeLayout settingsSecondRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (settingsSecondRow == null) {
        break missingId;
      }

      id = 2131296816;
      Switch settingsSecondSwitch = (Switch) ViewFinder.findChildViewById(rootView, id);
      if (settingsSecondSwitch == null) {
        break missingId;
      }

      id = 2131296817;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296842;
      TextView settingsThirdText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (settingsThirdText == null) {
        break missingId;
      }

      id = 2131296843;
      RelativeLayout settingsThirdRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (settingsThirdRow == null) {
        break missingId;
      }

      id = 2131296844;
      TextView settingsFourthText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (settingsFourthText == null) {
        break missingId;
      }

      id = 2131296845;
      if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296846;
      // The first wheel sits among checks that are only for presence; the second wheel, much
      // later, is a separate LoopView.
      LoopView settingsLoopViewFirst = (LoopView) ViewFinder.findChildViewById(rootView, id);
      if (settingsLoopViewFirst == null) {
        break missingId;
      }

      id = 2131296892;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296943;
      TextView settingsFifthText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (settingsFifthText == null) {
        break missingId;
      }

      id = 2131296955;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296988;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297006;
      // The refresh layout is required like the rest, so a layout without it fails here rather
      // than when a caller starts a refresh.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = 2131297111;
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
      // The second wheel uses the same ID that ScrollPageBinding keeps as its scroll wheel.
      LoopView settingsLoopViewSecond = (LoopView) ViewFinder.findChildViewById(rootView, id);
      if (settingsLoopViewSecond == null) {
        break missingId;
      }

      id = 2131297140;
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The last required check; when it passes, all thirteen kept locals are non-null.
      id = 2131297141;
      if ((Switch) ViewFinder.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a layout with another root
      // type fails here with ClassCastException rather than with the missing-view exception.
      return new SettingsPageBinding((LinearLayout) rootView, settingsFirstText,
          settingsSecondText, settingsFirstSwitch, settingsFirstRow, settingsSecondRow,
          settingsSecondSwitch, settingsThirdText, settingsThirdRow, settingsFourthText,
          settingsLoopViewFirst, settingsFifthText, refresh, settingsLoopViewSecond);
    }
    // The message carries the resource name of the first missing child in lookup order, not its
    // number, so a log shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so a caller that must survive a mismatched layout has to catch
    // it around inflate itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
