/*
 * Holds two Guava splitters, on ':' and on '*', built once in the static block. It also holds a
 * list of Sample records together with count and depth fields.
 */
package mp4.box;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public final class AtomParser {
    public static final Splitter colonSplitter;
    public static final Splitter starSplitter;
    public final List<Sample> atoms = new ArrayList<>();
    public int count = 0;
    public int depth;

    /**
     * Each sample keeps only a timestamp in microseconds and a flag word.
     */
    public static final class Sample {
        public final long timeUs;
        public final int flags;

        public Sample(int index, long timeUs, int flags) {
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    static {
        colonSplitter = Splitter.on(':');
        starSplitter = Splitter.on('*');
    }
}
