/*
 * Wraps the room layout's root and its history list. Unlike most bindings here, inflate takes a
 * parent so the root gets that container's layout params, yet the root is not attached; bind then
 * checks the one list view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.elvotor.app.R;

/**
 * Binds the room screen of a lock: the list of its history, grouped by day.
 */
public final class MainRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public MainRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params because attachToRoot is false. It may be null, and then
    // the root's own layout_ attributes are dropped.
    View rootView = inflater.inflate(R.layout.fg_room_main, parent, false);
    return bind(rootView);
  }

  @NonNull
  public static MainRoomBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants and returns the first match, so a
    // second view with this ID deeper in the tree is never bound.
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.historyList);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.historyList));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new MainRoomBinding((LinearLayout) rootView, recyclerView);
  }
}
