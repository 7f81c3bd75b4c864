/*
 * Handles one emission of a caption pipeline for a CaptionsPlaybackPresenter, chosen by kind: kind
 * 0 treats the value as an error, and any other kind treats it as a caption to index by time.
 */
package app.audio;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

public final class CaptionWordsConsumer implements Consumer {
	public final int kind;
	public final CaptionsPlaybackPresenter presenter;

	public CaptionWordsConsumer(final CaptionsPlaybackPresenter presenter, final int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final void accept(final Object o) {
		switch (this.kind) {
		default: {
			final CaptionsPlaybackPresenter presenter = this.presenter;
			final CaptionWordsViewModel captionWordsViewModel = (CaptionWordsViewModel) o;
			// The caption is indexed earlier by the presenter's limit and clamped at zero; for
			// example, start 1.5 and limit 2 give -0.5, so it is stored under 0.
			float timeKey = captionWordsViewModel.getStartTime() - presenter.limit;
			if (timeKey < 0.0f) {
				timeKey = 0.0f;
			}
			presenter.captionsByTime.put(timeKey, captionWordsViewModel);
			return;
		}
		case 0: {
			final CaptionsPlaybackPresenter presenter2 = this.presenter;
			final Throwable t = (Throwable) o;
			Timber.e(t);
			t.printStackTrace();
			presenter2.view.stopPlayback();
			return;
		}
		}
	}
}
