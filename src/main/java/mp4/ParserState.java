/*
 * Mutable parsing state: a list of entries and two int cursors that start at zero. A nested Sample
 * pairs a flags value with a time. The two shared CharMatcher constants are built once when the
 * class loads.
 */
package mp4;


import com.google.common.base.CharMatcher;
import java.util.ArrayList;

public final class ParserState {
    public static final CharMatcher asterisk;
    public static final CharMatcher colon;
    /**
     * A raw list, so callers decide what it holds and must cast on read.
     */
    public final ArrayList entries;
    public int offset;
    public int position;

    public static final class Sample {
        public final int flags;
        public final long timeUs;

        public Sample(int flags, long timeUs) {
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    static {
        // These statics are created before any instance exists and are shared by all instances.
        colon = CharMatcher.a(':');
        asterisk = CharMatcher.a('*');
    }

    public ParserState() {
        this.entries = new ArrayList();
        this.offset = 0;
    }
}
