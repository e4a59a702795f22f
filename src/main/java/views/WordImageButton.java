/*
 * Draws the button as ImageButton does, then onDraw centres the content description over the
 * padded area. It uses one reusable Paint whose colour, bold face and shadow are set in the
 * constructor.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button whose picture is a placeholder: it writes its content description, the word
 * that says what it does, over the picture, in white with a dark outline so that it reads on any
 * colour. Without a button style, it looks as a plain image does.
 */
public class WordImageButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint.setColor(Color.WHITE);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setShadowLayer(2, 0, 0, Color.BLACK);
    }

    /** The word goes over the picture, made smaller where it would be wider than the picture. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // With no description, only the picture is drawn.
        if (word == null) {
            return;
        }
        // 12sp in pixels; the size is reset on every draw, so a shrink never carries over to the
        // next one.
        float size = 12 * getResources().getDisplayMetrics().scaledDensity;
        this.paint.setTextSize(size);
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        float width = this.paint.measureText(word.toString());
        if (width > room) {
            // Scales the size by room over width: room 100 and width 125 give 80% of the size.
            this.paint.setTextSize(size * room / width);
        }
        float x = getPaddingLeft() + room / 2;
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs:
        // ascent -30 and descent 8 move the baseline 11 down.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - (this.paint.ascent() + this.paint.descent()) / 2;
        canvas.drawText(word.toString(), x, y, this.paint);
    }
}
