package com.google.android.exoplayer2.source.dash;

/**
 * The base URLs excluded after load errors.
 */
public final class BaseUrlExclusionList {
}
