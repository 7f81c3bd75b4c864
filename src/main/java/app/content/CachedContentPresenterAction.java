/*
 * Handles a list of progress records for a content presenter, and does nothing unless the flag
 * given at construction is true. When the flag is set, it logs the first record's learned and
 * strength values and passes that record to showProgress, enabled only when the presenter holds a
 * non-premium content state.
 */
package app.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

import app.study.ContentRecord;

public final class CachedContentPresenterAction implements Consumer {
    public final ContentPresenter presenter;
    public final boolean flag;

    public CachedContentPresenterAction(ContentPresenter contentPresenter, boolean flag) {
        this.presenter = contentPresenter;
        this.flag = flag;
    }

    @Override
    public final void accept(Object object) {
        ContentPresenter contentPresenter = this.presenter;
        boolean flag = this.flag;
        List list = (List)object;
        if (!flag) {
            return;
        }
        // An empty list throws IndexOutOfBoundsException here, since only element 0 is read.
        Timber.d("checkCachedContentStatus after   " + ((FuProgress)list.get(0)).getLearned() + " " + ((FuProgress)list.get(0)).getStrength());
        FuProgress progress = (FuProgress)list.get(0);
        ContentRecord contentState = contentPresenter.contentState;
        boolean enabled = contentState != null && !contentState.premium;
        contentPresenter.showProgress(progress, enabled);
    }
}
