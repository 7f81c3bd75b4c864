/*
 * A long press toggles the learn screen's card view to or from fullscreen; returning true consumes
 * the press, so no ordinary click follows it.
 */
package learn;

import android.view.View;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;

public final class LearnLongClickListener implements View.OnLongClickListener
{
    public final LearnModeActivity activity;

    public LearnLongClickListener(LearnModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view)
    {
        activity.binding.cardView.toggleFullscreen(null, true);
        return true;
    }
}
