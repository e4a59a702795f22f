package loadmore;

import C0.j0_2;

import kotlin.jvm.internal.Intrinsics;

import footers.LoadMoreFooter;

import android.view.View;

/**
 * Its type marks the footer row, which the adapter tests with instanceof.
 */
public final class FooterViewHolder extends j0_2 {
    public final LoadMoreFooter footer;

    public FooterViewHolder(View view, LoadMoreFooter loadMoreFooter) {
        super(view);
        Intrinsics.checkNotNullParameter(loadMoreFooter, "mFooter");
        this.footer = loadMoreFooter;
    }
}
