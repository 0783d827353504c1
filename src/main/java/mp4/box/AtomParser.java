package mp4.box;

import java.util.ArrayList;
import java.util.List;

public final class AtomParser {
    public static final f6.m_2 colonSplitter;
    public static final f6.m_2 starSplitter;
    public final List<Sample> atoms = new ArrayList<>();
    public int count = 0;
    public int depth;

    public static final class Sample {
        public final long timeUs;
        public final int flags;

        public Sample(int index, long timeUs, int flags) {
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    static {
        f6.b_2.b_3 colonMatcher = new f6.b_2.b_3(':');
        colonSplitter = new f6.m_2(new f6.l_2(colonMatcher));
        f6.b_2.b_3 starMatcher = new f6.b_2.b_3('*');
        starSplitter = new f6.m_2(new f6.l_2(starMatcher));
    }
}
