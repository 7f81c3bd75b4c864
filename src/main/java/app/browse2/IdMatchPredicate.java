/*
 * RxJava predicate that accepts a browse item exactly when its id equals the one given at
 * construction; the content type is not compared.
 */
package app.browse2;

import io.reactivex.functions.Predicate;


public final class IdMatchPredicate implements Predicate {
    public final long id;

    public IdMatchPredicate(long id) {
        this.id = id;
    }

    @Override
    public final boolean test(Object obj) {
        return ((display.ContentItem) obj).getId() == this.id;
    }
}
