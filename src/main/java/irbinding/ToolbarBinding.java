/*
 * Binds the title bar's views from an inflated layout. bind looks up the action icon, the back
 * button and the title under the given root, in that order, and wraps them with the root, which
 * must be a RelativeLayout. getRoot hands that root back to whoever attaches the layout.
 */
package irbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the IR title bar: back button, title and the optional action icon.
 */
public final class ToolbarBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View actionIcon;
    public final ImageView backBtn;
    public final TextView settingTitleTv;

    public ToolbarBinding(RelativeLayout rootView, View actionIcon, ImageView backBtn, TextView settingTitleTv) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.backBtn = backBtn;
        this.settingTitleTv = settingTitleTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View view) {
        // id always holds the id last searched for, so when a lookup fails the thrown message
        // names the first missing view. For example, a missing back button stops the search before
        // the title is ever looked up.
        int id = R.id.actionIcon;
        ImageView actionIcon = ViewBindings.findChildViewById(view, id);
        if (actionIcon != null) {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn != null) {
                id = R.id.setting_title_tv;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The cast throws ClassCastException if the bound root is not a
                    // RelativeLayout.
                    return new ToolbarBinding((RelativeLayout) view, actionIcon, backBtn, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
