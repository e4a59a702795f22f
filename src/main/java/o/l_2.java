package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu of an action bar or toolbar.
 */
public class l_2 extends MenuBuilder {
    public l_2(final Context context) {
        super(context);
    }
}
