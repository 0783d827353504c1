package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

/**
 * A {@link ChunkSource} for DASH manifests.
 */
public interface DashChunkSource extends ChunkSource {

  /** Factory for {@link DashChunkSource} instances. */
  interface Factory {

    /**
     * Creates a {@link DashChunkSource}.
     */
    DashChunkSource createDashChunkSource(
        LoaderErrorThrower manifestLoaderErrorThrower,
        DashManifest manifest,
        BaseUrlExclusionList baseUrlExclusionList,
        int periodIndex,
        int[] adaptationSetIndices,
        ExoTrackSelection trackSelection,
        int trackType,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler,
        TransferListener transferListener,
        PlayerId playerId);
  }

  /**
   * Updates the manifest.
   *
   * @param newManifest The new manifest.
   * @param periodIndex The index of the period in the manifest.
   */
  void updateManifest(DashManifest newManifest, int periodIndex);

  /**
   * Sets the current {@link ExoTrackSelection}.
   *
   * @param trackSelection The {@link ExoTrackSelection}.
   */
  void updateTrackSelection(ExoTrackSelection trackSelection);
}
