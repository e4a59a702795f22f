/*
 * One balloon row. The id goes to BalloonInfo, and the icon and title are kept here for binding.
 */
package options;

import android.graphics.drawable.Drawable;

import app.balloon.BalloonInfo;

/**
 * A row of the options balloon: its id (the option's type), icon and label.
 */
public final class OptionItem extends BalloonInfo {
    public final Drawable icon;
    public final String title;

    public OptionItem(int id, Drawable icon, String title) {
        super(id);
        this.icon = icon;
        this.title = title;
    }
}
