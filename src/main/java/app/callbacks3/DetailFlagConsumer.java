/*
 * Reacts to a Boolean flag for the content screen. True dismisses its practice tooltip and runs a
 * UiRunnable for the stored view id in mode 1 on the UI thread; false does nothing.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import app.content.UiRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class DetailFlagConsumer implements Consumer {
	public final int viewId;
	public final ContentDetailActivity activity;
	@Override
	public void accept(Object o) {
		ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
		Boolean it = (Boolean) o;
		// A null flag throws here rather than failing later when it is unboxed.
		Intrinsics.checkNotNullExpressionValue(it, "it");
		if (it) {
			activity.dismissPqTooltip();
			activity.runOnUiThread(new UiRunnable(viewId, 1, activity));
		}
	}

	public DetailFlagConsumer(int viewId, ContentDetailActivity activity) {
		this.activity = activity;
		this.viewId = viewId;
	}
}
