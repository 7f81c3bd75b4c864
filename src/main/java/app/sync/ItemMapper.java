/*
 * Serves as both an RxJava Function and Predicate. apply turns a content id into a SchoolProgress
 * with action watched and type content. test passes captions whose words-downloaded value is null
 * or 0.
 */
package app.sync;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.model.SchoolProgress;

/**
 * Each instance runs one branch of every interface method, picked by the mode passed at
 * construction; an unlisted mode falls to the default branch, so the argument must match that
 * branch's cast.
 */
public final class ItemMapper implements Function, Predicate {

    // selects which of the merged functions this instance performs
    public final int mode;

    public ItemMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            default: {
                // Mode 3: a watched content id becomes the school progress row that is uploaded.
                SchoolProgress schoolProgress = new SchoolProgress();
                // The input must be a boxed Long, or the cast throws ClassCastException.
                schoolProgress.setId((Long) o);
                schoolProgress.setAction("watched");
                schoolProgress.setType("content");
                return schoolProgress;
            }
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            default: {
                // Mode 5: passes captions whose words are not downloaded yet.
                FCaption caption = (FCaption) o;
                // A null flag counts as not downloaded; so null or 0 passes and 1 is filtered out.
                return caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0;
            }
        }
    }
}
