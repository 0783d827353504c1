/*
 * Tests SyncSampleIndex's searches for the nearest sync sample at or before, and at or after, a
 * time, and that arrays of unequal length are refused.
 */
package mp4.box;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SyncSampleIndexTest {
    private static SyncSampleIndex index() {
        // The five samples start at times 0, 10, 20, 30 and 40, and flags {1,0,0,1,0} mark samples
        // 0 and 3 as sync samples.
        return new SyncSampleIndex(new Track(), new long[5], new int[5], 0, new long[] {0, 10, 20, 30, 40}, new int[] {1, 0, 0, 1, 0}, 50);
    }

    @Test
    public void precedingSyncSample() {
        SyncSampleIndex index = index();
        // 25 lies in sample 2, so the nearest earlier sync sample is 0. 30 is sample 3's own
        // start, so the match is inclusive. -5 precedes every sample and gives -1.
        assertEquals(0, index.indexOfPrecedingSyncSample(25));
        assertEquals(3, index.indexOfPrecedingSyncSample(30));
        assertEquals(-1, index.indexOfPrecedingSyncSample(-5));
    }

    @Test
    public void followingSyncSample() {
        SyncSampleIndex index = index();
        // 15 leads forward to sample 3, 0 matches sample 0 itself, and 35 has no sync sample after
        // it, so it gives -1.
        assertEquals(3, index.indexOfFollowingSyncSample(15));
        assertEquals(0, index.indexOfFollowingSyncSample(0));
        assertEquals(-1, index.indexOfFollowingSyncSample(35));
    }

    @Test(expected = IllegalArgumentException.class)
    public void mismatchedArraysAreRefused() {
        new SyncSampleIndex(new Track(), new long[2], new int[3], 0, new long[3], new int[3], 0);
    }
}
