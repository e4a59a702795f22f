/*
 * Counts upward scroll gestures that a GestureDetector reports from the list's touches and flips
 * the loadMoreEnabled flag on the owning LoadMoreAdapter. The adapter creates this listener on
 * attach and feeds it every touch event of the list.
 */
package loadmore;

import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LoadMoreAdapter adapter;
    public final float threshold;
    /**
     * Upward scroll events past the threshold since the last reset; enabling loading does not
     * reset it, so it keeps rising.
     */
    public int upwardScrolls;

    public ScrollGestureListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
        // Scroll distances are raw pixels, so 70 covers less physical distance on denser screens.
        this.threshold = 70f;
    }

    // More than two scrolls past the threshold in a row enable loading more; one the other way resets.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        LoadMoreAdapter loadMoreAdapter = this.adapter;
        float limit = this.threshold;
        // GestureDetector reports distanceY as previous y minus current y, so a positive value
        // means the finger moved up. Example: three events with distanceY 80 give counts 1, 2 and
        // 3, and the third enables loading; moves between -70 and 70 change nothing.
        if (distanceY > limit) {
            int count = this.upwardScrolls + 1;
            this.upwardScrolls = count;
            if (count > 2) {
                loadMoreAdapter.loadMoreEnabled = true;
            }
        } else if (distanceY < (-limit)) {
            loadMoreAdapter.loadMoreEnabled = false;
            this.upwardScrolls = 0;
        }
        // The superclass returns false, so the gesture is not consumed.
        return super.onScroll(motionEvent, e2, distanceX, distanceY);
    }
}
