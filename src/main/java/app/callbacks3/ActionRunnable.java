/*
 * Runs one of several deferred UI actions chosen by mode, with owner cast to the screen type that
 * mode expects, so mode and owner must be built to match or the cast throws ClassCastException.
 * Mode 0 shows a tooltip anchored on the content screen's watch-or-listen layout. Mode 1 always
 * throws. Every other mode resets a speaker image on a word-question screen and disables that
 * view.
 */
package app.callbacks3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;

import app.databinding.ContentDetailBinding;
import app.learn.question.WordQuestionFragment;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.R;

public final class ActionRunnable implements Runnable {
	public final Object owner;
	public final int id;
	public final int mode;

	public ActionRunnable(int id, int mode, Object owner) {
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
				ContentDetailBinding binding = ((ContentDetailActivity) owner).binding;
				if (binding == null) {
					// throwUninitializedPropertyAccessException throws, so a binding that is not
					// yet set ends the action with an exception instead of a null dereference.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}
				LinearLayout watchOrListen = binding.llWatchOrListen;
				Intrinsics.checkNotNullExpressionValue(watchOrListen, "binding.llWatchOrListen");
				((ContentDetailActivity) owner).showTooltip(watchOrListen, "PWBTN", id);
				return;
			}
			case 1 : {
				// Re-enabling a vocab speaker button after its delayed speak: the InbetweenMyVocabActivity
				// here has no speaker helper nor pending speak list, and nothing builds this kind.
				throw new UnsupportedOperationException("InbetweenMyVocabActivity speaker reset: other-generation screen, not used here");
			}
			default :{
				WordQuestionFragment fragment = (WordQuestionFragment) owner;
				int initMarker = WordQuestionFragment.DEFAULT_INDEX;
				// A fragment detached from its activity has no views to reset, so in that case the
				// action does nothing.
				if (fragment.getActivity() != null) {
					View view = fragment.getActivity().findViewById(id);
					if (view instanceof ImageView) {
						// Cancels the callback still queued on the fragment handler for this view
						// id and drops it from the map, so that pending action cannot run after
						// this reset.
						fragment.handler.removeCallbacks(fragment.pendingRunnables.get(id));
						fragment.pendingRunnables.remove(id);
						// The selected tag picks the image: tagged views get the slow speaker
						// image, and all other views get the pressed loud image.
						if (view.getTag(R.id.selected_tag) != null) {
							((ImageView)view).setImageResource(R.drawable.ic_speaker_slow);
						} else {
							((ImageView)view).setImageResource(R.drawable.ic_loud_pressed);
						}

						view.setEnabled(false);
					}
				}
			}
		}
	}
}
