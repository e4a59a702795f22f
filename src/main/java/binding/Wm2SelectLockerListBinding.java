/*
 * Pairs a list screen's LinearLayout root with its RecyclerView. The class has no inflate or bind
 * of its own, so whoever builds it must pass views taken from the same inflated tree.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a lock picker list (layout select_locker_list): the root and the list.
 */
public final class Wm2SelectLockerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public Wm2SelectLockerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
