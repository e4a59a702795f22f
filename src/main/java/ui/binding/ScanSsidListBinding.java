/*
 * Binds the Wi-Fi scan layout's root, its pull-to-refresh container and its network list. inflate
 * creates the layout without a parent and passes it to bind. bind finds the two views in order and
 * throws with the resource name of the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import co.elvotor.app.R;
import views.ViewFinder;

/**
 * The views of a Wi-Fi scan screen: the network list and its pull-to-refresh container.
 */
public final class ScanSsidListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views unchecked; bind is the only path here that verifies them first.
   */
  public ScanSsidListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSsidListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, so the caller adds getRoot() to its own container.
    return bind(inflater.inflate(R.layout.scan_ssid_list, null, false));
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its ID.
   */
  @NonNull
  public static ScanSsidListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the throw after the block can name it.
    int id;
    missingId: {
      // The refresh container is checked before the list, so a layout lacking both reports
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires that type at the top of the layout.
      return new ScanSsidListBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
