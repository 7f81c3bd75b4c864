package content.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

/**
 * Used for async queries
 */
public final class ContentQueryHandler extends AsyncQueryHandler {

    /**
     * Constructor
     *
     * @param cr The content resolver
     */
    public ContentQueryHandler(ContentResolver cr) {
        // Adds no behavior; AsyncQueryHandler performs resolver operations off the calling thread.
        super(cr);
    }
}
