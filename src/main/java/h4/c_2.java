package h4;

/**
 * A DASH manifest.
 */
public final class c_2 {
}
