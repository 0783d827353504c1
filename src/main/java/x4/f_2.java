package x4;

/**
 * A track selection.
 */
public interface f_2 {
}
