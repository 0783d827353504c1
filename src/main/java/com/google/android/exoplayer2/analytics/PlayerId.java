package com.google.android.exoplayer2.analytics;

/**
 * Identifies the player.
 */
public final class PlayerId {
}
