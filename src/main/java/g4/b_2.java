package g4;

/**
 * The base URLs excluded after load errors.
 */
public final class b_2 {
}
