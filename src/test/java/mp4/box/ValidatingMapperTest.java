/*
 * Checks that ValidatingMapper.apply returns the very Track it was given, and that it throws
 * NullPointerException when built without a TrackExtractor.
 */
package mp4.box;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ValidatingMapperTest {
    @Test
    public void applyReturnsTheSameTrack() {
        Track track = new Track();
        assertSame(track, new ValidatingMapper(new TrackExtractor()).apply(track));
    }

    @Test(expected = NullPointerException.class)
    public void applyWithoutExtractorThrows() {
        new ValidatingMapper(null).apply(new Track());
    }
}
