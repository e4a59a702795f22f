// Stand-in for the LoopView wheel-picker library (com.weigan:loopview), which Maven Central does not serve.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: shows the chosen item in the middle with its neighbours above and below; a
 * vertical drag moves the choice by one item per row height, and lifting the finger reports it.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int initPosition;
    private int selectedItem;
    private float downY;
    private int downItem;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(18 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextSize(15 * density);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setItems(List<String> items) {
        this.items = items;
        this.selectedItem = Math.min(initPosition, Math.max(items.size() - 1, 0));
        invalidate();
    }

    public final void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        if (initPosition >= 0 && initPosition < items.size()) {
            this.selectedItem = initPosition;
        }
        invalidate();
    }

    public final void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            this.selectedItem = position;
            invalidate();
        }
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    public final void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = selectedItem + offset;
            if (index < 0 || index >= items.size()) continue;
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            float y = centerY + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = selectedItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(downItem + Math.round((downY - event.getY()) / rowHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                // There is no fling here: the choice stops where the finger lifts and the listener
                // is told at once, while the library's wheel scrolls on and reports once it
                // settles.
                moveTo(downItem + Math.round((downY - event.getY()) / rowHeight()));
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selectedItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int index) {
        // The choice stops at the first and last item; the LoopView library by default loops past
        // either end to the other side.
        selectedItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }
}
