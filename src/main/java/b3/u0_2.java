package b3;

/**
 * The format of a media stream.
 */
public final class u0_2 {
}
