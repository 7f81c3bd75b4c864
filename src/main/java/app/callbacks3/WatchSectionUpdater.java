/*
 * Restyles the watch-or-listen button on the content screen by mode, then always schedules a
 * follow-up action on the screen root. The layout, icon and text are read from the activity
 * binding and passed, together with status, to either selected or disabled styling. A
 * DelayedAction built from status and mode 2 is posted 700 ms later, whichever branch ran.
 */
package app.callbacks3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import app.databinding.ContentDetailBinding;
import app.streak.DelayedAction;

import kotlin.jvm.internal.Intrinsics;

public final class WatchSectionUpdater implements Runnable {
	public final int status;
	public final ContentDetailActivity activity;
	public final int mode;

	public WatchSectionUpdater(int mode, ContentDetailActivity activity, int status) {
		this.mode = mode;
		this.activity = activity;
		this.status = status;
	}
	@Override
	public final void run() {
		int mode = this.mode;
		ContentDetailActivity activity = this.activity;
		int status = this.status;
		ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		ContentDetailBinding binding;
		LinearLayout watchLayout;
		ImageView watchIcon;
		TextView watchText;
		// The labeled block lets the disabled branches break out past the selected styling while
		// still reaching the delayed post below.
		styleButton: {
			// Mode 1 falls through to selected styling; every other mode uses disabled styling.
			if (mode != 1) {
				// In mode 3 the final flag is true unless status is 1: status 1 passes false, and
				// status 2 passes true. Other modes besides 1 always pass false.
				if (mode == 3) {
					binding = activity.binding;
					if (binding == null) {
						// Every binding read is checked, so an uninitialized binding throws before
						// any styling is applied and before the delayed post.
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchLayout = binding.llWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchLayout, "binding.llWatchOrListen");
					binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchIcon = binding.ivWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchIcon, "binding.ivWatchOrListen");
					binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchText = binding.ttvWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchText, "binding.ttvWatchOrListen");
					activity.styleDisabledButton(watchLayout, watchIcon, watchText, status, status != 1);
				} else {
					binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchLayout = binding.llWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchLayout, "binding.llWatchOrListen");
					binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchIcon = binding.ivWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchIcon, "binding.ivWatchOrListen");
					binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}

					watchText = binding.ttvWatchOrListen;
					Intrinsics.checkNotNullExpressionValue(watchText, "binding.ttvWatchOrListen");
					activity.styleDisabledButton(watchLayout, watchIcon, watchText, status, false);
				}
				break styleButton;
			}

			binding = activity.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			watchLayout = binding.llWatchOrListen;
			Intrinsics.checkNotNullExpressionValue(watchLayout, "binding.llWatchOrListen");
			binding = activity.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			watchIcon = binding.ivWatchOrListen;
			Intrinsics.checkNotNullExpressionValue(watchIcon, "binding.ivWatchOrListen");
			binding = activity.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			watchText = binding.ttvWatchOrListen;
			Intrinsics.checkNotNullExpressionValue(watchText, "binding.ttvWatchOrListen");
			// Selected styling takes no extra flag, only the views and status.
			activity.styleSelectedButton(watchLayout, watchIcon, watchText, status);
		}

		// The binding is checked once more for the post, so the follow-up needs the binding to
		// still be set.
		binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		// The follow-up is posted on the root view 700 ms after styling, and its mode 2 is fixed
		// regardless of this runnable's mode.
		binding.root.postDelayed(new DelayedAction(status, 2, activity), 700L);
	}
}
