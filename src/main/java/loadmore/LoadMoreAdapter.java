/*
 * Wraps another RecyclerView adapter and appends one footer row after its items, handing every
 * other row's view type, creation and binding to it. The footer's look follows the state field:
 * setState() stores a new value and rebinds only that row, and onBindViewHolder() shows a progress
 * bar or a text line for it. Attaching to a list hooks up a gesture detector, a data observer on
 * the delegate and a scroll listener, and detaching removes them. ScrollGestureListener sets
 * loadMoreEnabled from the list's touch scrolls.
 */
package loadmore;

import C0.c0_2;

import kotlin.jvm.internal.Intrinsics;

import app.ble.ClickScriptEditor;

import footers.LoadMoreFooter;

import listeners.RecyclerScrollListener;

import kotlin.jvm.functions.Function1;

import co.elvotor.app.R;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter whose rows fill every position except the last; it also receives the data observer
     * registered on attach.
     */
    public final ClickScriptEditor delegate;
    public final LoadMoreFooter footer;
    /**
     * Written by ScrollGestureListener: true after repeated upward scrolls, false after a downward
     * one.
     */
    public boolean loadMoreEnabled;
    public final c0_2 listener;
    public Function1 loader;
    /**
     * Footer state read in onBindViewHolder(): 0 shows the progress bar, 1 and 3 show the text
     * line, and any other value leaves the footer views as they were.
     */
    public int state;
    public final RecyclerScrollListener scrollListener;

    public LoadMoreAdapter(ClickScriptEditor clickScriptEditor, LoadMoreFooter loadMoreFooter) {
        this.delegate = clickScriptEditor;
        this.footer = loadMoreFooter;
        // Starts with the footer showing its pull-up text.
        this.state = 1;
        this.listener = new c0_2(2, this);
        this.scrollListener = new RecyclerScrollListener(2, this);
    }

    @Override
    public final int getItemCount() {
        // An empty list gives zero rows, so the footer is hidden too; 5 items give 6 rows, with
        // the footer at position 5.
        List list = this.delegate.c;
        int size = list.size();
        if (size > 0) {
            // One extra row for the footer.
            return size + 1;
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer's layout resource id doubles as its view type, which lets
        // onCreateViewHolder() inflate viewType directly.
        if (position == getItemCount() - 1) {
            return 2131492896;
        }
        return this.delegate.getItemViewType(position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        ScrollGestureListener scrollGestureListener = new ScrollGestureListener(this);
        // A null handler makes the detector use the calling thread's looper, here the UI thread.
        GestureDetector detector = new GestureDetector(context, scrollGestureListener, null);
        // The list's touches reach the detector, whose upward scrolls arm loading more; the list
        // still handles each touch itself.
        recyclerView.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
        // Registered here and unregistered in onDetachedFromRecyclerView(), together with the
        // scroll listener, so the adapter stops listening once detached.
        this.delegate.registerAdapterDataObserver(this.listener);
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Full binds go through the payload overload with an empty list, so both paths share one
        // body.
        onBindViewHolder(holder, position, CollectionsKt.emptyList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Footer rows are recognised by holder type, not by position, and payloads are ignored for
        // both kinds of row.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            int currentState = this.state;
            LoadMoreFooter loadMoreFooter = footerViewHolder.footer;
            View view = footerViewHolder.itemView;
            if (currentState != 0) {
                if (currentState != 1) {
                    // State 3 hides the progress bar and shows the text line with a different
                    // string from state 1.
                    if (currentState == 3) {
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        loadMoreFooter.getClass();
                        // Each view lookup is null-checked, so a footer layout lacking either view
                        // just skips that part.
                        ProgressBar progressBar = (ProgressBar) view.findViewById(2131296707);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        TextView textView = (TextView) view.findViewById(2131296708);
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(view.getContext().getString(2131952001));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // State 1: progress bar hidden, text line shown with the pull-up-to-load-more
                // string.
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                loadMoreFooter.getClass();
                ProgressBar progressBar2 = (ProgressBar) view.findViewById(2131296707);
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                TextView textView2 = (TextView) view.findViewById(2131296708);
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(view.getContext().getString(R.string.pull_up_to_load_more));
                    return;
                }
                return;
            }
            // State 0: progress bar shown and text line hidden, leaving only the spinner in the
            // row.
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            loadMoreFooter.getClass();
            ProgressBar progressBar3 = (ProgressBar) view.findViewById(2131296707);
            if (progressBar3 != null) {
                progressBar3.setVisibility(View.VISIBLE);
            }
            TextView textView3 = (TextView) view.findViewById(2131296708);
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Other holders are bound by the delegate at the same position, since the footer takes
        // only the last index.
        this.delegate.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any view type other than the footer's layout id is created by the delegate.
        if (viewType != 2131492896) {
            return this.delegate.onCreateViewHolder(viewGroup, viewType);
        }
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FooterViewHolder(inflate, this.footer);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Undoes onAttachedToRecyclerView(); setting a null touch listener also drops any other
        // touch listener the list had.
        this.delegate.unregisterAdapterDataObserver(this.listener);
        recyclerView.removeOnScrollListener(this.scrollListener);
        recyclerView.setOnTouchListener(null);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returns false for every holder without asking the delegate; the getClass() call only
        // throws if the delegate is null.
        if (holder instanceof FooterViewHolder) {
            return false;
        }
        this.delegate.getClass();
        return false;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Footer attach, detach and recycle events are ignored, and for other holders these
        // callbacks are not passed on to the delegate either.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        this.delegate.getClass();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        this.delegate.getClass();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FooterViewHolder) {
            return;
        }
        this.delegate.getClass();
    }

    public final void setState(int newState) {
        // An unchanged state returns early, so no rebind is requested.
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        // With no rows there is no footer to refresh. Example: with 5 items, a change from 1 to 0
        // notifies position 5 only, which rebinds it to show the spinner.
        if (getItemCount() > 0) {
            // Refresh the footer row.
            notifyItemRangeChanged(getItemCount() - 1, 1, null);
        }
    }
}
