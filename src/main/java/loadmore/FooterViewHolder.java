/*
 * Row holder for the load-more footer, pairing the inflated row view with the footer object the
 * adapter uses when binding it.
 */
package loadmore;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import footers.LoadMoreFooter;

import android.view.View;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final LoadMoreFooter footer;

    public FooterViewHolder(View view, LoadMoreFooter loadMoreFooter) {
        super(view);
        // A null footer throws here at construction, so bind code never has to check it.
        Intrinsics.checkNotNullParameter(loadMoreFooter, "mFooter");
        this.footer = loadMoreFooter;
    }
}
