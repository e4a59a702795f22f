/*
 * Plain holder of mutable fields with no logic; every field starts null except k, which starts
 * true.
 */
package i;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog shows: f the message, g and h the positive button and its listener, i and
 * j the negative button and its listener, k whether it can be cancelled, o a view of its own.
 */
public final class d_2 {
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public View o;
}
