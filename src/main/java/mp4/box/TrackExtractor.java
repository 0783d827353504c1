package mp4.box;

/**
 * The extractor that reads the tracks of an mp4 file.
 */
public final class TrackExtractor {
}
