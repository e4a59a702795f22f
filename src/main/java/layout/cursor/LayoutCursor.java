/*
 * Tracks layout progress through adapter positions and hands out the next view to lay out. With no
 * items list, nextViewFrom takes views from the Recycler at position and then advances position by
 * step. With an items list of view holders, it returns the view whose non-removed holder sits at
 * position. It then moves position through seekNearestPosition, which leaves -1 when no further
 * holder is ahead.
 */
package layout.cursor;

import android.view.View;

import java.util.List;

public final class LayoutCursor {
    public boolean valid;
    /**
     * The adapter position nextViewFrom looks for; -1 after seekNearestPosition finds nothing
     * ahead.
     */
    public int position;
    public int start;
    public int end;
    public int offset;
    public int layoutOffset;
    /**
     * Added to position on the recycler path and multiplied into distances, so its sign sets the
     * direction of travel.
     */
    public int step;
    public int scrapped;
    public int extent;
    /**
     * When non-null, holds ViewHolderBase entries and makes nextViewFrom search them instead of
     * asking the recycler.
     */
    public List items;
    public int index;
    public boolean fromEnd;

    public final View nextViewFrom(Recycler recycler) {
        int size;
        View retView;
        int i;
        List<ViewHolderBase> candidateViews;

        candidateViews = this.items;
        if (candidateViews == null) {
            retView = recycler.getViewForPosition(this.position);
            // For example, position 5 with step -1 becomes 4 for the next call.
            this.position += this.step;
            return retView;
        }
        size = candidateViews.size();
        for (i = 0; i < size; i++) {
            View view = ((ViewHolderBase) this.items.get(i)).itemView;
            RecyclerLayoutParams lm = (RecyclerLayoutParams)(view.getLayoutParams());
            // Holders marked removed are skipped even when their layout position matches.
            if ((!lm.viewHolder.isRemoved()) && this.position == lm.viewHolder.getLayoutPosition()) {
                retView = view;
                seekNearestPosition(retView);
                return retView;
            }
        }
        // Null means no live holder in the list has the current position.
        return null;
    }


    // Moves position to the closest non-removed view ahead in the step direction, or to -1 if there is none.
    public final void seekNearestPosition(View retView) {
        final int size;
        int nearestPosition;
        final List<ViewHolderBase> viewHolders;
        viewHolders = this.items;
        size = viewHolders.size();
        nearestPosition = Integer.MAX_VALUE;
        View nearestView = null;
        for (int i = 0; i < size; i++) {
            View view = viewHolders.get(i).itemView;
            RecyclerLayoutParams lm = (RecyclerLayoutParams)(view.getLayoutParams());
            if ((retView != view) && (!lm.viewHolder.isRemoved())) {
                // Multiplying by step turns "ahead" into a non-negative distance. With position 4
                // and step -1, a holder at 2 gives (2-4)*-1 = 2 and is kept; a holder at 6 gives
                // -2 and is skipped.
                int distance = (lm.viewHolder.getLayoutPosition() - this.position) * this.step;
                if (distance < 0) {
                    continue;
                } else if (distance < nearestPosition) {
                    nearestPosition = distance;
                    nearestView = view;
                    // A distance of 0 cannot be beaten, so the scan stops early.
                    if (distance == 0) {
                        break;
                    }
                }
            }
        }
        if (nearestView == null) {
            this.position = -1;
        } else {
            RecyclerLayoutParams rlp = (RecyclerLayoutParams)(nearestView.getLayoutParams());
            this.position = rlp.viewHolder.getLayoutPosition();
        }
    }
}
