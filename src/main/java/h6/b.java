package h6;

import android.view.View;

import C0.j0_2;

/**
 * A header row of a list divided into sections.
 */
public abstract class b extends j0_2 {
    public b(View itemView) {
        super(itemView);
    }
}
