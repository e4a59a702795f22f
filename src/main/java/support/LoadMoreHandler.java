/*
 * Stores one kind value and adds no methods of its own to LoadMoreFooter.
 */
package support;

import footers.LoadMoreFooter;

/**
 * The footer the friend list's load-more row shows.
 */
public final class LoadMoreHandler implements LoadMoreFooter {
    public final int kind;

    public LoadMoreHandler(int kind) {
        this.kind = kind;
    }
}
