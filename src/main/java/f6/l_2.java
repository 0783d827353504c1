package f6;

/**
 * Splitting strategy: a piece ends at each character the matcher accepts.
 */
public final class l_2 {
    public final b_2 separator;

    public l_2(b_2 separator) {
        this.separator = separator;
    }
}
