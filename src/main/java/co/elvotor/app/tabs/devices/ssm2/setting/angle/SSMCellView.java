/*
 * Draws a lock's dial as a grey ring with coloured marks placed by angle. setLock reads the lock
 * and unlock positions from the mechanical settings and the current position from the mechanical
 * status, for either lock model. show stores these values, redraws, and runs a 0-to-1 animation
 * whenever the current position changes from a known value. onDraw places each mark through mark,
 * which turns a position into an angle measured clockwise from the top.
 */
package co.elvotor.app.tabs.devices.ssm2.setting.angle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.AnimationUpdateListener;

import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame2MechSettings;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesame5MechSettings;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

import ui.listeners.CellAnimatorEndListener;

/**
 * The dial of a lock's thumb turn: the lock position (red mark), the unlock position (green mark)
 * and where the turn is now (the dot). Positions are in the lock's units, 1024 a full turn;
 * progress (0 to 1) grows the dot in when it has moved.
 */
public class SSMCellView extends View {
    public static final float FULL_TURN = 1024f;

    /**
     * Scale of the current-position dot, from 0 to 1; it starts at 1 so the first draw shows the
     * full dot, and the animator's listeners are given this view to move it.
     */
    public float progress = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer lockPosition;
    private Integer unlockPosition;
    private Integer position;

    public SSMCellView(Context context) {
        super(context);
    }

    public SSMCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLock(CHSesame2 sesame) {
        CHSesame2MechSettings settings = sesame.getMechSetting();
        // Missing settings leave both angle marks undrawn; a missing status leaves the dot
        // undrawn.
        show(settings != null ? (int) settings.getLockPosition() : null, settings != null ? (int) settings.getUnlockPosition() : null, sesame.getMechStatus());
    }

    public void setLock(CHSesame5 sesame) {
        CHSesame5MechSettings settings = sesame.getMechSetting();
        show(settings != null ? (int) settings.getLockPosition() : null, settings != null ? (int) settings.getUnlockPosition() : null, sesame.getMechStatus());
    }

    private void show(Integer lock, Integer unlock, CHSesameProtocolMechStatus status) {
        Integer was = this.position;
        this.lockPosition = lock;
        this.unlockPosition = unlock;
        this.position = status != null ? (int) status.getPosition() : null;
        invalidate();
        // No animation on the first known position (was is null) or when the position is
        // unchanged; e.g. 300 then 300 only redraws, while 300 then 310 also animates.
        if (was != null && !was.equals(this.position)) {
            ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
            grow.addUpdateListener(new AnimationUpdateListener(1, this));
            grow.addListener(new CellAnimatorEndListener(this, 1f));
            grow.start();
        }
    }

    public Integer getPosition() {
        return this.position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring sits at 80% of the smaller half-side, leaving room for marks that reach past
        // it; e.g. a 200 by 300 view gives radius 80, stroke about 6.7 and angle marks of size 10.
        float radius = Math.min(cx, cy) * 0.8f;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(radius / 12);
        this.paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        mark(canvas, this.lockPosition, Color.rgb(211, 47, 47), cx, cy, radius, radius / 8);
        mark(canvas, this.unlockPosition, Color.rgb(56, 142, 60), cx, cy, radius, radius / 8);
        // The dot sits on an inner circle at 70% of the ring radius, and its size is scaled by
        // progress, so it grows from nothing as progress runs from 0 to 1.
        mark(canvas, this.position, Color.rgb(25, 118, 210), cx, cy, radius * 0.7f, radius / 6 * this.progress);
    }

    private void mark(Canvas canvas, Integer at, int color, float cx, float cy, float radius, float size) {
        if (at == null) {
            return;
        }
        // Subtracting a quarter turn puts 0 at the top, and because the screen's y axis points
        // down, angles grow clockwise; e.g. 256 gives 0.5π − 0.5π = 0, the rightmost point, and
        // 512 gives π/2, the bottom.
        double angle = at / FULL_TURN * 2 * Math.PI - Math.PI / 2;
        this.paint.setColor(color);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), size, this.paint);
    }
}
