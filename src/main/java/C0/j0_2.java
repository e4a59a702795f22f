package C0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list: a is its view, c() its position in the adapter.
 */
public class j0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public j0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getAdapterPosition();
    }
}
