/*
 * Runs one of two deferred drawable updates chosen by mode, with owner cast to the screen that
 * mode expects. Mode 0 swaps the content screen's watch-or-listen icon to an expand arrow, starts
 * it if it animates, and schedules a follow-up on the layout. Any other mode restores a speaker
 * image on a single-choice question fragment, re-enables it and clears its pending entry.
 */
package app.callbacks3;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

import contentdetail.LearnAnimationEndAction;

import app.databinding.ContentDetailBinding;
import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.R;

public final class DrawableRunnable implements Runnable {
	public final Object owner;
	public final int id;
	public final int mode;

	public DrawableRunnable(int id, int mode, Object owner) {
		this.mode = mode;
		this.owner = owner;
		this.id = id;
	}
	@Override
	public final void run() {
		switch (mode) {
			case 0 : {
				ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
				Intrinsics.checkNotNullParameter(((ContentDetailActivity) owner), "this$0");
				Drawable drawable = ContextCompat.getDrawable((ContentDetailActivity) owner, R.drawable.arrow_expand_less);
				ContentDetailBinding binding = ((ContentDetailActivity) owner).binding;
				if (binding == null) {
					// A missing binding throws here, before the icon is changed.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				binding.ivWatchOrListen.setImageDrawable(drawable);
				// Only animated drawables are started; a static drawable is just shown.
				if (drawable instanceof Animatable) {
					((Animatable)drawable).start();
				}

				// The binding is read again for the follow-up post, with the same uninitialized
				// check.
				ContentDetailBinding delayedBinding = ((ContentDetailActivity) owner).binding;
				if (delayedBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				// The follow-up runs 700 ms later with the same drawable, so it can act after the
				// animation has played: it tints the drawable, as the learn icon's does.
				delayedBinding.llWatchOrListen.postDelayed(new LearnAnimationEndAction((ContentDetailActivity) owner, id, drawable), 700L);
				return;
			}
			default :{
				SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
				Intrinsics.checkNotNullParameter(((SCQuestionFragment) owner), "this$0");
				FragmentSwQuestionBinding binding = ((SCQuestionFragment) owner).binding;
				// A null binding or scroll view skips the restore silently, whereas mode 0 throws
				// on a missing binding.
				if (binding != null) {
					View scrollView = binding.scrollviewSW;
					if (scrollView != null) {
						View view = scrollView.findViewById(id);
						// A null result from findViewById throws here, so the id must exist inside
						// the scroll view.
						Intrinsics.checkNotNullExpressionValue(view, "binding!!.scrollviewSW.findViewById(viewID)");
						if (view instanceof ImageView) {
							// The slow-listen button gets its normal slow speaker image; any other
							// id gets the loading image.
							if (R.id.ivListenSlow == id) {
								((ImageView)view).setImageResource(R.drawable.speaker_slow_normal);
							} else {
								((ImageView)view).setImageResource(R.drawable.ic_loud_loading);
							}

							// Enabling the view and removing its pending entry happen only for an
							// ImageView; for any other view the entry stays in the map.
							view.setEnabled(true);
							((SCQuestionFragment) owner).pendingRunnables.remove(id);
						}
					}
				}
			}
		}
	}
}
