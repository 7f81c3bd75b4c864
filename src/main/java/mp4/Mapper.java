/*
 * A MapFunction bound to an Mp4Reader that passes each Track through unchanged. The cast makes any
 * non-Track input fail with ClassCastException.
 */
package mp4;

import functional.MapFunction;

public final class Mapper implements MapFunction {
    public final Mp4Reader delegate;

    public Mapper(Mp4Reader reader) {
        this.delegate = reader;
    }

    @Override // functional.MapFunction
    public final Object apply(Object obj) {
        Mp4Reader reader = this.delegate;
        Track track = (Track) obj;
        reader.getClass();
        return track;
    }
}
