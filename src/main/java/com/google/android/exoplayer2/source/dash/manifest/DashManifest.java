package com.google.android.exoplayer2.source.dash.manifest;

/**
 * A DASH manifest.
 */
public final class DashManifest {
}
