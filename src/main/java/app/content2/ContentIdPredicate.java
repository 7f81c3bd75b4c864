/*
 * A filter matching content items whose id equals the given one; each tested object must be a
 * ContentItem.
 */
package app.content2;

import io.reactivex.functions.Predicate;
import display.ContentItem;

public final class ContentIdPredicate implements Predicate {
    public final long contentId;

    @Override
    public final boolean test(Object i) {
        long cid = contentId;
        return ((ContentItem) i).getId() == cid;
    }

    public ContentIdPredicate(long cid) {
        super();
        this.contentId = cid;
    }
}
