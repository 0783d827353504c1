package com.google.android.exoplayer2.trackselection;

/**
 * A track selection.
 */
public interface ExoTrackSelection {
}
