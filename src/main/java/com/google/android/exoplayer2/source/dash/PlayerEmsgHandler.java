package com.google.android.exoplayer2.source.dash;

/**
 * Handles the event messages of a DASH stream for the player.
 */
public final class PlayerEmsgHandler {
    private PlayerEmsgHandler() {
    }

    /** The event message handler of one track. */
    public static final class PlayerTrackEmsgHandler {
    }
}
