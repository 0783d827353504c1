package a5;

/**
 * The byte buffer a leaf atom carries.
 */
public final class w_2 {
}
