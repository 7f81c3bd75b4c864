package app.base;

import android.content.Context;
import android.view.View;

import com.galvenor.fluentu.ui.InfoActivity;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.learn.tasks.AudioPlayer;

import definitions.DefinitionFragment;

import app.streak.ChoiceLayout;
import app.streak.ContentPresenter;
import app.streak.PresenterContract;

import java.io.IOException;

import logging.AppLog;

import settings.SettingsFragment;

import app.learnmode2.ExampleAudioButton;

/**
 * The value of kind selects which action runs and fixes the runtime type expected in target; a
 * mismatched pair fails with ClassCastException on click.
 */
public final class ScreenClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((InfoActivity) this.target).onBackPressed();
                return;
            case 1:
                ((CourseCompleteActivity) this.target).handlePersonalMessageClick();
                return;
            case 2:
                ((ExampleAudioButton) this.target).playAudio(true);
                return;
            case 3: {
                DailyGoalActivity activity = (DailyGoalActivity) this.target;
                // Without a selected goal, the activity is only notified and the presenter is
                // never consulted.
                if (activity.hasSelectedGoal()) {
                    PresenterContract presenter = activity.presenter;
                    int goal = activity.getSelectedGoal();
                    // When the goal check fails, the activity closes with result code 6565 instead
                    // of confirming the goal.
                    if (((ContentPresenter) presenter).checkGoal(goal)) {
                        activity.onGoalConfirmed();
                    } else {
                        activity.setResult(6565);
                        activity.finish();
                    }
                } else {
                    activity.onGoalNotSelected();
                }
                return;
            }
            case 4: {
                ChoiceLayout.Listener listener = ((ChoiceLayout) this.target).listener;
                // The listener is optional, so a click with none set does nothing.
                if (listener != null) {
                    listener.onChoiceClick();
                }
                return;
            }
            case 5:
                ((SCQuestionFragment) this.target).getPresenter().onAnswerSelected(view.getId(), false);
                return;
            case 6: {
                SWQuestionFragment fragment = (SWQuestionFragment) this.target;
                AudioPlayer player = new AudioPlayer();
                try {
                    Context context = fragment.getContext();
                    // Replays the recording from the fu_audio folder in the cache directory; a
                    // playback IOException is only logged, not reported to the user.
                    player.playAudio(context.getCacheDir().getAbsolutePath() + "/fu_audio/mic_rec.pcm");
                } catch (IOException e) {
                    AppLog.error("stopRecording: can't play pcm" + e);
                    e.printStackTrace();
                }
                return;
            }
            case 7:
                ((SettingsFragment) this.target).getPresenter().onSettingsActionClick();
                return;
            case 8: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE: the clicked view hides itself and reveals
                // the expanded view.
                view.setVisibility(8);
                fragment.detailsContainer.setVisibility(0);
                return;
            }
            case 9: {
                PlayerBaseActivity activity = (PlayerBaseActivity) this.target;
                // Controls are shown before full screen is toggled.
                activity.showControls();
                activity.toggleFullScreen();
                return;
            }
            // Every kind not listed above, including out-of-range values, falls through to this
            // branch.
            default:
                ((com.instabug.featuresrequest.ui.custom.g_2) this.target).c.b();
                return;
        }
    }
}
