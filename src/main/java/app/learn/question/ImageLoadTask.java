/*
 * Runnable that restores a speech button after playback: it picks the play icon from the button's
 * drawable tag, re-enables the button, and removes this position's entry from the fragment's
 * pending runnables. When that position is the fragment's selected index, it also advances the
 * presenter to the next item.
 */
package app.learn.question;

import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;

import logging.Logger2;

public final class ImageLoadTask implements Runnable {

	public final WordQuestionFragment presenter;
	public final View view;
	public final int position;

	@Override
	public final void run() {
		WordQuestionFragment presenter = this.presenter;
		View view = this.view;
		int i = this.position;
		if (view.getTag(R.id.tag_drawable_resource) != null) {
			((ImageView) view).setImageResource(R.drawable.ic_play_alt);
		} else {
			((ImageView) view).setImageResource(R.drawable.ic_play_speed);
		}
		view.setEnabled(true);
		presenter.pendingRunnables.remove(i);
		if (presenter.selectedIndex == i) {
			Logger2.log("presenter.goNextAfterCorrectAnswer();");
			presenter.presenter.goToNext();
		}
	}

	public ImageLoadTask(WordQuestionFragment presenter, View view, int position) {
		this.presenter = presenter;
		this.view = view;
		this.position = position;
	}
}
