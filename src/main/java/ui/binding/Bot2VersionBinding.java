/*
 * Holds the root layout and the version text of the Bot2 version layout, which inflate builds from
 * a new view tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;

/**
 * The views of the Bot2 firmware screen: the version the Bot2 runs.
 */
public final class Bot2VersionBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView versionText;

  public Bot2VersionBinding(LinearLayout rootView, TextView versionText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static Bot2VersionBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // container itself.
    View rootView = inflater.inflate(R.layout.bot2_version_check, null, false);
    // The root must be a LinearLayout, or the cast throws.
    return new Bot2VersionBinding((LinearLayout) rootView, rootView.findViewById(R.id.versionText));
  }
}
