/*
 * Responds to back-stack changes in the word lookup screen. When the fragment at position
 * backStackEntryCount - 1 is a DefinitionFragment, it reattaches that fragment's presenter and
 * points the audio player at a weak listener on the presenter's view. It may then schedule a
 * delayed auto-play and show a tutorial. Otherwise the activity finishes, setting RESULT_OK first
 * unless it was launched in learn mode.
 */
package learn;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;

import audio.WeakAudioPlayListener;
import app.learn.tasks.UiTask;
import definitions.DefinitionFragment;
import definitions.WordLookupPresenter;

public final class WordLookupBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final LearnModeWordLookupActivity activity;


    public WordLookupBackStackListener(LearnModeWordLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        int state = LearnModeWordLookupActivity.state;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        int fragmentsCount = fragmentManager
                .getFragments()
                .size();
        // The fragment count check keeps get(backStackEntryCount - 1) in range; for example, 2
        // entries and 3 fragments inspect fragments.get(1).
        if (backStackEntryCount > 0 && fragmentsCount >= backStackEntryCount &&
                fragmentManager.getFragments().get(backStackEntryCount - 1)
                        instanceof DefinitionFragment) {
            DefinitionFragment definitionFragment = (DefinitionFragment) fragmentManager.getFragments()
                    .get(backStackEntryCount - 1);
            ((WordLookupPresenter) definitionFragment.presenter).attachView(definitionFragment);
            WordLookupPresenter presenter = (WordLookupPresenter) definitionFragment.presenter;
            // A weak listener lets the player report to the view without keeping the view alive.
            presenter.player.setListener(new WeakAudioPlayListener(presenter.view));
            if (definitionFragment.delayConfig.hasValue("WLAT")) {
                WordLookupPresenter lookupPresenter = (WordLookupPresenter) definitionFragment.presenter;
                // Auto-play is scheduled only when audio is ready or absent and no playback task
                // or handler exists yet, so repeated back-stack changes do not queue it twice.
                if ((!lookupPresenter.hasAudio || lookupPresenter.isAudioReady())
                        && definitionFragment.playbackTask == null
                        && definitionFragment.autoPlayHandler == null) {
                    // schedule the delayed task with the configured "WLAT" delay
                    definitionFragment.autoPlayHandler = new Handler();
                    definitionFragment.autoPlayRunnable = new UiTask(definitionFragment, 2);
                    definitionFragment.autoPlayHandler.postDelayed(definitionFragment.autoPlayRunnable,
                            definitionFragment.delayConfig.getDelay("WLAT"));
                }
            }
            if (definitionFragment.captionView != null) {
                definitionFragment.maybeShowTutorial();
            }
        } else {
            // The learn_mode_key extra defaults to false, so a plain launch returns RESULT_OK,
            // while a learn-mode launch finishes without setting a result here.
            if (!activity.getIntent()
                    .getBooleanExtra("learn_mode_key", false)) {
                activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
        }
    }
}
