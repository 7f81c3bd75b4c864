/*
 * Transition listener for the learn screen that runs the base end handling and then, if enabled,
 * starts the activity's bubble animation.
 */
package learn;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import transition.BaseTransition;
import transition.TransitionListenerBase;

public final class TransitionEndListener extends TransitionListenerBase
{
    public final LearnModeActivity activity;
    public final boolean enabled;
    public final boolean hasPrompt;

    public TransitionEndListener(LearnModeActivity activity, boolean enabled, boolean hasPrompt)
    {
        super();
        this.activity = activity;
        this.enabled = enabled;
        this.hasPrompt = hasPrompt;
    }

    @Override
    public void onTransitionEnd(BaseTransition transition)
    {
        super.onTransitionEnd(transition);
        // Base handling always runs first; the bubble animates only when enabled is set, with the
        // fixed arguments 500, 700L and false plus the stored hasPrompt flag.
        if (enabled) activity.animateBubble(500, 700L, false, hasPrompt);
    }
}
