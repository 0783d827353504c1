package mp4.box;

import a5.g0_2;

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
        boolean flagsMatch = true;
        a5.a_2.b(sizes.length == timesUs.length);
        a5.a_2.b(offsets.length == timesUs.length);
        if (flags.length != timesUs.length) {
            flagsMatch = false;
        }
        a5.a_2.b(flagsMatch);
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
     * Bit 0 of a flag word marks a sync sample. Scans forward from the index given by g0_2.b and
     * returns -1 if none remains.
     */
    public int indexOfFollowingSyncSample(long timeUs) {
        for (int b = g0_2.b(this.timesUs, timeUs, true, false); b < this.timesUs.length; b++) {
            if ((this.flags[b] & 1) != 0) {
                return b;
            }
        }
        return -1;
    }

    /**
     * Scans backward from the index given by g0_2.f down to 0. Returns -1 when no earlier sync
     * sample exists.
     */
    public int indexOfPrecedingSyncSample(long timeUs) {
        for (int f = g0_2.f(this.timesUs, timeUs, true, false); f >= 0; f--) {
            if ((this.flags[f] & 1) != 0) {
                return f;
            }
        }
        return -1;
    }
}
