package a5;

import java.util.Arrays;

/**
 * Binary searches over sorted long arrays.
 */
public final class g0_2 {
    private g0_2() {
    }

    /**
     * Index of the smallest value at or above v (the last of equal values when inclusive, else the
     * one after them); with stayInBounds the result is capped at the last index.
     */
    public static int b(long[] a, long v, boolean inclusive, boolean stayInBounds) {
        int i = Arrays.binarySearch(a, v);
        if (i < 0) {
            i = ~i;
        } else {
            while (++i < a.length && a[i] == v) {
            }
            if (inclusive) {
                i--;
            }
        }
        return stayInBounds ? Math.min(a.length - 1, i) : i;
    }

    /**
     * Index of the largest value at or below v (the first of equal values when inclusive, else the
     * one before them); with stayInBounds the result is at least 0.
     */
    public static int f(long[] a, long v, boolean inclusive, boolean stayInBounds) {
        int i = Arrays.binarySearch(a, v);
        if (i < 0) {
            i = -(i + 2);
        } else {
            while (--i >= 0 && a[i] == v) {
            }
            if (inclusive) {
                i++;
            }
        }
        return stayInBounds ? Math.max(0, i) : i;
    }
}
