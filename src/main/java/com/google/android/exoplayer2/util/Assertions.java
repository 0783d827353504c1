package com.google.android.exoplayer2.util;

/**
 * Argument checks.
 */
public final class Assertions {
    private Assertions() {
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
