package app.audio;

import com.mimedor.tooltip.TooltipDemo;

/**
 * When the tooltip shows, playback pauses and the event is recorded; "got it" only resumes.
 */
public final class WatchTimerCallback extends TooltipDemo.TooltipCallbackAdapter
{
    public final PlayerFragment fragment;

    public WatchTimerCallback(final PlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPopupBecomeVisible() {
        this.fragment.repository.setWatchedState("PTW");
        this.fragment.playbackController.pause();
    }

    @Override
    public final void tooltipGotItClicked() {
        this.fragment.playbackController.resumeIfNeeded();
    }
}
