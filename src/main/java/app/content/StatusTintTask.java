/*
 * Runs one of two deferred updates picked by mode; the constructor order is (target, index, extra,
 * mode). One mode restyles the content activity's start and play buttons for a learn status and
 * tints a drawable. The other resets a speaker icon in a caption fragment and may advance its
 * presenter.
 */
package app.content;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.ui.base.BaseActivity;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import androidx.core.content.ContextCompat;
import app.learn.LearnCaptionFragment;
import com.galvenor.fluentu.utils.StylesUtil;

public final class StatusTintTask implements Runnable {
    public final int mode;

    public final Object target;
    public final int index;
    public final Object extra;

    public StatusTintTask(Object target, int index, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                int state = index;
                Drawable tintDrawable = (Drawable) extra;
                // The start button fades to the bordered background while the play button's text
                // takes the status color.
                BaseActivity.crossFadeBackground(activity.binding.startButton, ContextCompat.getDrawable(activity, R.drawable.selector_white_grey_border));
                activity.binding.playButton.setTextColor(StylesUtil.colorForLearnStatus(activity, state));
                // extra must be a Drawable here; its tint is the check color for the same state,
                // resolved through the activity's resources.
                tintDrawable.setTint(activity.getResources().getColor(StylesUtil.checkColorForLearnStatus(state)));
                break;
            default:
                LearnCaptionFragment fragment = (LearnCaptionFragment) target;
                int id = index;
                View itemView = (View) extra;
                final int INITIAL_INDEX = LearnCaptionFragment.INITIAL_INDEX;
                fragment.getClass();
                // extra must be an ImageView; the playback control id gets the slow-speaker icon
                // and any other id the loading icon.
                if (R.id.controls_video_playback == id) {
                    ImageView ivPlay = (ImageView) itemView;
                    ivPlay.setImageResource(R.drawable.speaker_slow_normal);
                } else {
                    ((ImageView) itemView).setImageResource(R.drawable.ic_loud_loading);
                }
                // The view is enabled again and its pending entry dropped before the presenter may
                // advance.
                itemView.setEnabled(true);
                fragment.pendingRunnables.remove(id);
                // The presenter advances only when this id equals the fragment's selected id.
                if (fragment.selectedId == id) {
                    fragment.presenter.advance();
                }
                break;
        }
    }
}
