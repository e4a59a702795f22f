package h6;

import android.view.View;

import C0.j0_2;

/**
 * An item row of a list divided into sections.
 */
public abstract class c_2 extends j0_2 {
    public c_2(View itemView) {
        super(itemView);
    }
}
