package com.google.android.exoplayer2.source.chunk;

/**
 * A source of media chunks.
 */
public interface ChunkSource {
}
