package com.google.android.exoplayer2.upstream;

/**
 * Listens to data transfers.
 */
public interface TransferListener {
}
