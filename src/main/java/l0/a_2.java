package l0;

import android.view.animation.Interpolator;

/**
 * An easing curve read from a table of evenly spaced values: kind 1 is fast-out-slow-in, kind 0
 * linear-out-slow-in; a given table such as e (fast-out-linear-in) can be used as well.
 */
public final class a_2 implements Interpolator {
    public static final float[] e = table(0.4f, 0f, 1f, 1f);
    public final float[] values;
    public final float step;

    public a_2(int kind) {
        this(kind == 1 ? table(0.4f, 0f, 0.2f, 1f) : table(0f, 0f, 0.2f, 1f));
    }

    public a_2(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Linear between the two table entries around the input.
        int position = Math.min((int) (input * (this.values.length - 1)), this.values.length - 2);
        float weight = (input - position * this.step) / this.step;
        return this.values[position] + weight * (this.values[position + 1] - this.values[position]);
    }

    // The cubic curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), at 201 even x.
    private static float[] table(float x1, float y1, float x2, float y2) {
        float[] out = new float[201];
        for (int i = 0; i < out.length; i++) {
            float x = i / 200f;
            // x grows with the curve parameter, so halving the interval finds the one for x.
            float low = 0f;
            float high = 1f;
            float t = x;
            for (int n = 0; n < 30; n++) {
                t = (low + high) / 2f;
                if (bezier(t, x1, x2) < x) {
                    low = t;
                } else {
                    high = t;
                }
            }
            out[i] = bezier(t, y1, y2);
        }
        return out;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
