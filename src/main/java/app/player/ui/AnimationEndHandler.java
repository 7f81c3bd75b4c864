/*
 * Resets the play/pause icon once its animation ends. The icon is hidden, set back to full opacity
 * and sized to the activity's expandedSize in both dimensions. When showEmptyIcon was set at
 * construction, it is then shown again with the pause drawable.
 */
package app.player.ui;

import android.view.animation.Animation;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.animation.NoOpAnimationListener;
import androidx.core.content.ContextCompat;
import com.galvenor.fluentu.R;
import android.view.View;

public final class AnimationEndHandler extends NoOpAnimationListener {
    public final PlayerBaseActivity activity;
    public final boolean showEmptyIcon;

    public AnimationEndHandler(PlayerBaseActivity playerBaseActivity, boolean showEmptyIcon) {
        this.activity = playerBaseActivity;
        this.showEmptyIcon = showEmptyIcon;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.binding.playPauseIcon.clearAnimation();
        this.activity.binding.playPauseIcon.setVisibility(View.GONE);
        // Alpha goes back to 1 so that a later showing of the icon is not left faded by the
        // animation.
        this.activity.binding.playPauseIcon.setAlpha(1.0f);
        this.activity.binding.playPauseIcon.getLayoutParams().height = this.activity.expandedSize;
        this.activity.binding.playPauseIcon.getLayoutParams().width = this.activity.expandedSize;
        this.activity.binding.playPauseIcon.invalidate();
        // Without the flag, the icon stays GONE after the reset.
        if (this.showEmptyIcon) {
            this.activity.binding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_player_pause2));
            this.activity.binding.playPauseIcon.setVisibility(View.VISIBLE);
        }
    }
}
