/*
 * Checks that PiecewiseInterpolator reads linearly between evenly spaced table entries and clamps
 * inputs outside 0 to 1.
 */
package app.anim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PiecewiseInterpolatorTest {
    @Test
    public void interpolatesBetweenTableValuesAndClampsEnds() {
        PiecewiseInterpolator p = new PiecewiseInterpolator(new float[] {0f, .1f, .5f, .9f, 1f}) {};
        // Five values give four steps of 0.25. Input 0.6 lies 0.4 of the way from .5 to .9, so the
        // result is .5 + .4 × .4 = 0.66.
        assertEquals(0.66f, p.getInterpolation(0.6f), 1e-6);
        assertEquals(0.1f, p.getInterpolation(0.25f), 1e-6);
        assertEquals(0.9996f, p.getInterpolation(0.999f), 1e-6);
        assertEquals(0f, p.getInterpolation(-1f), 0);
        assertEquals(1f, p.getInterpolation(2f), 0);
    }
}
