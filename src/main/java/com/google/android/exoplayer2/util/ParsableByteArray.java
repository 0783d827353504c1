package com.google.android.exoplayer2.util;

/**
 * The byte buffer a leaf atom carries.
 */
public final class ParsableByteArray {
}
