// Stand-in for the Skydoves Balloon tooltip library (its Balloon.Builder), under the names this app's code uses.
package tooltip;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The settings a balloon is made with.
 */
public final class BalloonBuilder {
    /**
     * Plain fields without defaults, unlike Balloon.Builder's chained setters and build().
     */
    public int arrowSize;
    public float arrowRatio;
    public ArrowSide arrowPosition;
    public int backgroundColor;
    public float cornerRadius;
    public String text;
    public int textColor;
    public float textSize;
    public float alpha;
    public float elevation;
    public int layoutRes;
    public long autoDismissDuration;
    public int animationStyle;
    public AnimationType animation;
    public PopupWindow.OnDismissListener onDismissListener;
    public boolean dismissWhenClicked;
    public View.OnClickListener onClickListener;
}
