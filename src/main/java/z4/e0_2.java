package z4;

/**
 * Reports a fatal error of the manifest loader.
 */
public interface e0_2 {
}
