package mp4.box;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SyncSampleIndex {
    public final long durationUs;
    public final int[] flags;
    public final int maxSize;
    public final long[] offsets;
    public final int count;
    public final int[] sizes;
    public final Track track;
    public final long[] timesUs;

    /**
     * Every array is indexed by sample. sizes, offsets and flags must each be as long as timesUs,
     * and count comes from offsets.length.
     */
    public SyncSampleIndex(Track track, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, long durationUs) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.count = offsets.length;
        // Writes into the caller's flags array, setting an extra bit on the last sample and
        // keeping its other bits. Nothing is changed when there are no samples.
        if (flags.length > 0) {
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    /**
     * Bit 0 of a flag word marks a sync sample. Scans forward from the index given by
     * Util.binarySearchCeil and returns -1 if none remains.
     */
    public int indexOfFollowingSyncSample(long timeUs) {
        for (int index = Util.binarySearchCeil(this.timesUs, timeUs, true, false); index < this.timesUs.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Scans backward from the index given by Util.binarySearchFloor down to 0. Returns -1 when no
     * earlier sync sample exists.
     */
    public int indexOfPrecedingSyncSample(long timeUs) {
        for (int index = Util.binarySearchFloor(this.timesUs, timeUs, true, false); index >= 0; index--) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
