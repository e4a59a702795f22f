// Stand-in for the Skydoves Balloon tooltip library (its layout binding), under the names this app's code uses.
package tooltip;

import android.widget.LinearLayout;

/**
 * The balloon's views: content holds the custom layout.
 */
public final class BalloonBinding {
    public final LinearLayout content;

    public BalloonBinding(LinearLayout content) {
        this.content = content;
    }
}
