package com.google.android.exoplayer2;

/**
 * The format of a media stream.
 */
public final class Format {
}
