/*
 * Restyles the learn button on the content screen once it is shown, and can also bring up the
 * practice tooltip. Three views are read from the activity binding (the layout, icon and text) and
 * handed to one styling method chosen by status. Nothing happens when visible is false.
 */
package app.callbacks3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import app.databinding.ContentDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LearnSectionUpdater implements Runnable {
	public final boolean visible;
	public final int status;
	public final ContentDetailActivity activity;
	public final boolean animate;

	public LearnSectionUpdater(boolean visible, int status, ContentDetailActivity activity, boolean animate) {
		this.visible = visible;
		this.status = status;
		this.activity = activity;
		this.animate = animate;
	}
	@Override
	public final void run() {
		boolean visible = this.visible;
		int status = this.status;
		ContentDetailActivity activity = this.activity;
		boolean animate = this.animate;
		ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		ContentDetailBinding binding;
		LinearLayout learnLayout;
		ImageView learnIcon;
		TextView learnText;
		// A hidden section skips all work, including the tooltip, even when animate is true.
		if (visible){
			// Status 3 gets the selected styling. Every other status goes through the
			// watch-or-listen styling with the learn views, so status 1 and status 2, for example,
			// share that path.
			if (status == 3) {
				binding = activity.binding;
				if (binding == null) {
					// Each binding read is checked separately, and the first uninitialized read
					// throws before any styling call.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnLayout = binding.llLearn;
				Intrinsics.checkNotNullExpressionValue(learnLayout, "binding.llLearn");
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnIcon = binding.ivLearn;
				Intrinsics.checkNotNullExpressionValue(learnIcon, "binding.ivLearn");
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnText = binding.ttvLearn;
				Intrinsics.checkNotNullExpressionValue(learnText, "binding.ttvLearn");
				activity.styleSelectedButton(learnLayout, learnIcon, learnText, status);
			} else {
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnLayout = binding.llLearn;
				Intrinsics.checkNotNullExpressionValue(learnLayout, "binding.llLearn");
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnIcon = binding.ivLearn;
				Intrinsics.checkNotNullExpressionValue(learnIcon, "binding.ivLearn");
				binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				learnText = binding.ttvLearn;
				Intrinsics.checkNotNullExpressionValue(learnText, "binding.ttvLearn");
				// The trailing flags are passed as false, false and true; styleWatchOrListenButton
				// decides what they do.
				activity.styleWatchOrListenButton(learnLayout, learnIcon, learnText, status, false, false, true);
			}

			// The tooltip is requested only after the button is styled, with 500 passed to
			// showPracticeTooltipInternal.
			if (animate) {
				activity.showPracticeTooltipInternal(500);
			}
		}
	}
}
