/*
 * Dispatches clicks for several screens using a stored target object and an integer kind. Each
 * case casts the target to the type it needs and runs one action. Kinds 1, 3 and 7 throw
 * UnsupportedOperationException, and so does any kind outside 0 to 9. A target that does not match
 * its kind fails with ClassCastException on click.
 */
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

import java.io.IOException;

import logging.AppLog;


import app.learnmode2.ExampleAudioButton;

public final class ScreenClickRouter implements View.OnClickListener {
    /**
     * Valid values are 0 to 9. Any other value reaches the default and throws.
     */
    public final int kind;
    public final Object target;

    public ScreenClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((InfoActivity) this.target).onBackPressed();
                return;
            case 1:
                // The course-complete screen's personal-message button: that screen has no such
                // message here and nothing builds this kind.
                throw new UnsupportedOperationException("CourseCompleteActivity personal message: other-generation screen, not used here");
            case 2:
                ((ExampleAudioButton) this.target).playAudio(true);
                return;
            case 3: {
                // Goal confirmation of a goal-picking daily-goal screen: the DailyGoalActivity here
                // shows progress only (goals are picked in SelectDailyGoalActivity) and nothing
                // builds this kind.
                throw new UnsupportedOperationException("DailyGoalActivity goal confirmation: other-generation screen, not used here");
            }
            case 4: {
                ChoiceLayout.ChoiceListener listener = ((ChoiceLayout) this.target).listener;
                // With no listener attached, the click is silently ignored.
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                return;
            }
            case 5:
                ((SCQuestionFragment) this.target).getPresenter().speechCaption(view.getId(), false);
                return;
            case 6: {
                SWQuestionFragment fragment = (SWQuestionFragment) this.target;
                // Plays the same cached "/fu_audio/mic_rec.pcm" recording as FlowClickRouter kind
                // 5, but from a SWQuestionFragment. IOException is logged and printed, not
                // rethrown.
                AudioPlayer player = new AudioPlayer();
                try {
                    Context context = fragment.getContext();
                    player.playAudio(context.getCacheDir().getAbsolutePath() + "/fu_audio/mic_rec.pcm");
                } catch (IOException e) {
                    AppLog.error("stopRecording: can't play pcm" + e);
                    e.printStackTrace();
                }
                return;
            }
            case 7:
                // A settings-screen action of the other settings presenter; nothing builds this kind.
                throw new UnsupportedOperationException("SettingsFragment settings action: other-generation presenter, not used here");
            case 8: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                // The clicked view hides itself and the details container appears, so this button
                // works only once until something makes it visible again.
                view.setVisibility(View.GONE);
                fragment.detailsContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                PlayerBaseActivity activity = (PlayerBaseActivity) this.target;
                // Controls are shown before full screen is toggled: the top bar shows and hides
                // itself after 3 s.
                activity.scheduleHideBar();
                return;
            }
            default:
                throw new UnsupportedOperationException("bug-reporting SDK feature-request view click: library-internal, not used here");
        }
    }
}
