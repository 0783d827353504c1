package f6;

/**
 * A character matcher.
 */
public abstract class b_2 {

    /** Matches one given character. */
    public static final class b_3 extends b_2 {
        public final char match;

        public b_3(char match) {
            this.match = match;
        }
    }
}
