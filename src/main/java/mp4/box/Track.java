package mp4.box;

/**
 * One track of an mp4 file.
 */
public final class Track {
}
