/*
 * A Guava Function that casts its input to Track and returns it unchanged, after requiring that
 * the held TrackExtractor is non-null.
 */
package mp4.box;

import com.google.common.base.Function;

import java.util.Objects;

public final class ValidatingMapper implements Function<Object, Object> {
    public final TrackExtractor validator;

    public ValidatingMapper(TrackExtractor extractor) {
        this.validator = extractor;
    }

    @Override
    public final Object apply(Object obj) {
        TrackExtractor extractor = this.validator;
        // An input that is not a Track throws ClassCastException here.
        Track track = (Track) obj;
        Objects.requireNonNull(extractor);
        return track;
    }
}
