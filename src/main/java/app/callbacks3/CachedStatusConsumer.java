/*
 * Receives a progress list for the content, logs the first entry's learned and strength values
 * remotely, and passes that entry to the presenter's showProgress with a lock flag.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

import logging.Logger;
import app.study.ContentRecord;

import kotlin.jvm.internal.Intrinsics;

public final class CachedStatusConsumer implements Consumer {
	public final ContentPresenter presenter;
	public final boolean fromCache;

	public CachedStatusConsumer(ContentPresenter presenter, boolean fromCache) {
		this.presenter = presenter;
		this.fromCache = fromCache;
	}

	@Override
	public void accept(Object o) {
		ContentPresenter presenter = this.presenter;
		boolean fromCache = this.fromCache;
		List fuProgresses = (List) o;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(fuProgresses, "fuProgresses");
		boolean locked = false;
		// The list must hold at least one entry, because an empty list throws
		// IndexOutOfBoundsException at get(0).
		Logger.remote("checkCachedContentStatus " + ((FuProgress)fuProgresses.get(0)).getLearned() + " "
				+ ((FuProgress)fuProgresses.get(0)).getStrength());
		FuProgress progress = (FuProgress)fuProgresses.get(0);
		// The lock applies only to fresh data. When fromCache is true, locked stays false.
		// Otherwise a non-premium record locks, while a missing record does not.
		if (!fromCache) {
			ContentRecord contentRecord = presenter.contentViewModel;
			if (contentRecord != null && !contentRecord.premium) {
				locked = true;
			}
		}
		presenter.showProgress(progress, locked);
	}


}
