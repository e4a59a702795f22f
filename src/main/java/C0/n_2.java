/*
 * Plain record of one list prefetch task, filled in and read by other code; it has no logic of its
 * own.
 */
package C0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One prefetch task of a list: a whether it is urgent, b its distance, c its position, d the list.
 */
public final class n_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
