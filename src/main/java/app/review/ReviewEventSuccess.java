/*
 * Immutable event whose list reference is set once at construction and handed to event-bus
 * subscribers as is.
 */
package app.review;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

/** Event bus event: the review progress loaded; result holds the progress rows the view lists. */
public final class ReviewEventSuccess {
    public final List<FuProgress> result;

    public ReviewEventSuccess(List<FuProgress> result) {
        this.result = result;
    }
}
