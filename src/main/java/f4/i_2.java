package f4;

/**
 * A source of media chunks.
 */
public interface i_2 {
}
