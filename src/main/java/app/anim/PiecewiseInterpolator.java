/*
 * Reads animation progress off straight segments joining evenly spaced samples; inputs at or
 * beyond 0 and 1 return exactly 0 or 1.
 */
package app.anim;

import android.view.animation.Interpolator;

/**
 * 插值算法
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Needs two or more values. Example: {0, 0.5, 1, 1} at input 0.5 gives position 1, weight
        // 0.5, result 0.75.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float difference = input - quantized;

        float weight = difference / step;

        return (values[position + 1] - values[position]) * weight + values[position];
    }
}
