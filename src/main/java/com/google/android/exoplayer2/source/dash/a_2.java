package com.google.android.exoplayer2.source.dash;

import b3.u0_2;

import c3.k0_2;

import f4.i_2;

import java.util.List;

import x4.f_2;

import z4.e0_2;
import z4.j0_2;

/**
 * A {@link i_2} for DASH manifests.
 */
public interface a_2 extends i_2 {

  /** Factory for {@link a_2} instances. */
  interface a_3 {

    /**
     * Creates an {@link a_2}.
     */
    a_2 a(
        e0_2 manifestLoaderErrorThrower,
        h4.c_2 manifest,
        g4.b_2 period,
        int adaptationSetIndex,
        int[] trackIndices,
        f_2 trackSelection,
        int trackType,
        long elapsedRealtimeOffsetMs,
        boolean missingCuesFatal,
        List<u0_2> representationCaptions,
        d.c_2 playerEmsgCallback,
        j0_2 transferListener,
        k0_2 sampleAdjuster);
  }

  /**
   * Updates the manifest.
   *
   * @param newManifest The new manifest.
   * @param periodIndex The index of the period in the manifest.
   */
  void h(h4.c_2 newManifest, int periodIndex);

  /**
   * Sets the current {@link f_2}.
   *
   * @param trackSelection The {@link f_2}.
   */
  void c(f_2 trackSelection);
}
