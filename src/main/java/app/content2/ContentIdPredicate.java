package app.content2;

import display.BrowseItem;
import functions.Predicate;

public final class ContentIdPredicate implements Predicate {
    public final long contentId;

    @Override
    public final boolean test(Object i) {
        long cid = contentId;
        // Matches a BrowseItem by id; any other object type throws ClassCastException.
        return ((BrowseItem) i).getId() == cid;
    }

    public ContentIdPredicate(long cid) {
        super();
        this.contentId = cid;
    }
}
