package com.google.android.exoplayer2.upstream;

/**
 * Reports a fatal error of the manifest loader.
 */
public interface LoaderErrorThrower {
}
