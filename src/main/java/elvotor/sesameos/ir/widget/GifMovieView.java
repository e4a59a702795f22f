/*
 * Plays a Movie inside a view, scaled to fit while keeping its aspect ratio and centered. Each
 * onDraw picks the frame for the time elapsed since the first draw, then calls invalidate to
 * request the next frame, so the animation keeps redrawing while a movie is set.
 */
package elvotor.sesameos.ir.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public final class GifMovieView extends View {
    /**
     * While this is null, onDraw draws nothing and schedules no further frames.
     */
    public Movie movie;
    /**
     * Zero means playback has not started; the first draw that has a movie records the current
     * uptime here.
     */
    public long startTime;

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        Movie movie = this.movie;
        if (movie == null) return;

        long now = SystemClock.uptimeMillis();
        if (startTime == 0L) startTime = now;

        int dur = movie.duration();
        // Guards the modulo on the next line, which would throw ArithmeticException for a zero
        // duration.
        if (dur == 0) dur = 1000; // 兜底
        // The elapsed time wraps around the duration to loop playback: with a 2000 ms duration and
        // 4500 ms elapsed, the frame time is 500.
        int relTime = (int) ((now - startTime) % dur);
        movie.setTime(relTime);

        // Scale the frame to fit the view and center it
        float scale = Math.min(
                1f * getWidth() / movie.width(),
                1f * getHeight() / movie.height()
        );

        // With a 300x200 view and a 100x100 movie, scale is min(3, 2) = 2, so dx is (300 - 200) /
        // 2 = 50 and dy is 0.
        float dx = (getWidth() - movie.width() * scale) / 2f;
        float dy = (getHeight() - movie.height() * scale) / 2f;

        canvas.save();
        canvas.scale(scale, scale);
        // The translate runs after the scale, so its offsets are in scaled units; dividing by
        // scale turns 50 px into 25 units, which land back at 50 px.
        canvas.translate(dx / scale, dy / scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();

        // This requests another draw right away, which is how the animation advances frame by
        // frame.
        invalidate();
    }

}
