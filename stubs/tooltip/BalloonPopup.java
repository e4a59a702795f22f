// Stand-in for the Skydoves Balloon tooltip library (its Balloon), under the names this app's code uses.
package tooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A rounded popup under an anchor view, holding the builder's layout (or its text); a tap on it
 * closes it when dismissWhenClicked is set.
 */
public final class BalloonPopup {
    public final BalloonBinding binding;
    public final PopupWindow window;
    public final BalloonBuilder builder;

    /**
     * Unlike the Balloon library, this stub draws no arrow and never reads the arrow, animation or
     * autoDismissDuration settings, so the popup opens without animation and stays open until a
     * tap, an outside touch or b() closes it.
     */
    public BalloonPopup(Context context, BalloonBuilder builder) {
        this.builder = builder;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        content.setBackground(background);
        content.setAlpha(builder.alpha);
        content.setElevation(builder.elevation);
        if (builder.layoutRes != -1) {
            LayoutInflater.from(context).inflate(builder.layoutRes, content, true);
        } else {
            TextView text = new TextView(context);
            text.setText(builder.text);
            text.setTextColor(builder.textColor);
            text.setTextSize(builder.textSize);
            content.addView(text);
        }
        this.binding = new BalloonBinding(content);
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.window.setOutsideTouchable(true);
        this.window.setOnDismissListener(builder.onDismissListener);
        content.setOnClickListener(view -> {
            if (builder.onClickListener != null) {
                builder.onClickListener.onClick(view);
            }
            if (builder.dismissWhenClicked) {
                b();
            }
        });
    }

    /**
     * Shows the balloon under the anchor.
     */
    public void showAlignBottom(View anchor) {
        this.window.showAsDropDown(anchor);
    }

    /**
     * Closes the balloon.
     */
    public void b() {
        this.window.dismiss();
    }
}
