/*
 * Shows refreshed progress on the presenter, but only when forceRefresh was set at construction;
 * otherwise the incoming list is ignored. The first entry is logged remotely and shown, and it is
 * locked when the content record is present and not premium.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

import logging.Logger;
import app.study.ContentRecord;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressRefreshConsumer implements Consumer {
	public final boolean forceRefresh;
	public final ContentPresenter presenter;

	public ProgressRefreshConsumer(ContentPresenter presenter, boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
		this.presenter = presenter;
	}

	@Override
	public void accept(Object o) {

		boolean forceRefresh = this.forceRefresh;
		ContentPresenter presenter = this.presenter;
		List fuProgresses = (List) o;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(fuProgresses, "fuProgresses");
		if (forceRefresh) {
			// The list must be non-empty here, because get(0) throws IndexOutOfBoundsException on
			// an empty list.
			Logger.remote("checkCachedContentStatus after   " + ((FuProgress) fuProgresses.get(0)).getLearned() + ' ' + ((FuProgress) fuProgresses.get(0)).getStrength());
			FuProgress progress = (FuProgress) fuProgresses.get(0);
			ContentRecord contentRecord = presenter.contentViewModel;
			// A missing record counts as unlocked.
			boolean isLocked = contentRecord != null ? !contentRecord.premium : false;
			presenter.showProgress(progress, isLocked);
		}

	}
}
