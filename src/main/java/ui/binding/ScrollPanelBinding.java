/*
 * Holds typed references to a ScrollView root, a RelativeLayout and a title TextView, all supplied
 * ready-made to the constructor; nothing here looks them up or checks them.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout scroll;

  @NonNull
  public final TextView title;

  /** The title under the name the Bot settings screen uses. */
  public final TextView titleText;

  public ScrollPanelBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout scroll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.title = title;
    // titleText and title end up as the same TextView object.
    this.titleText = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
