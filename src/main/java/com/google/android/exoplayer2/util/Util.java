package com.google.android.exoplayer2.util;

import java.util.Arrays;

/**
 * Binary searches over sorted long arrays.
 */
public final class Util {
    private Util() {
    }

    /**
     * Index of the smallest element at or above value (the last of equal elements when inclusive,
     * else the one after them); with stayInBounds the result is capped at the last index.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int i = Arrays.binarySearch(array, value);
        if (i < 0) {
            i = ~i;
        } else {
            while (++i < array.length && array[i] == value) {
            }
            if (inclusive) {
                i--;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, i) : i;
    }

    /**
     * Index of the largest element at or below value (the first of equal elements when inclusive,
     * else the one before them); with stayInBounds the result is at least 0.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int i = Arrays.binarySearch(array, value);
        if (i < 0) {
            i = -(i + 2);
        } else {
            while (--i >= 0 && array[i] == value) {
            }
            if (inclusive) {
                i++;
            }
        }
        return stayInBounds ? Math.max(0, i) : i;
    }
}
