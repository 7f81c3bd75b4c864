/*
 * One click listener serves several screens: action selects the branch, and target is cast to the
 * type that branch expects, so a mismatched pair fails with a ClassCastException on click. The
 * branches cycle the playback speed, start learning, dismiss a tooltip before continuing, open the
 * settings screens, close the popular-content screen, speak an example's audio, or toggle the
 * player's retry state.
 */
package app.audio;

import android.content.Intent;
import android.view.View;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import definitions.DefinitionFragment;
import definitions.WordLookupPresenter;

import com.galvenor.fluentu.ui.settings.SettingsFragment;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Fixed at construction; this value and the target's type must match one of the switch
     * branches.
     */
    public final int action;
    public final Object target;

    public ClickHandler2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlaybackControls playbackControls = (PlaybackControls) this.target;
                // The speed index wraps around. With three options and index 2, the next value 3
                // exceeds 2, so the index resets to 0.
                int i = playbackControls.speedIndex + 1;
                playbackControls.speedIndex = i;
                if (i > playbackControls.speedOptions.size() - 1) {
                    playbackControls.speedIndex = 0;
                }
                Float f = playbackControls.speedOptions.get(playbackControls.speedIndex);
                // ExoPlayer's PlaybackParameters takes speed, then pitch; the pitch is taken from
                // the first entry of speedOptions.
                com.google.android.exoplayer2.PlaybackParameters parameters = new com.google.android.exoplayer2.PlaybackParameters(playbackControls.speedOptions.get(playbackControls.speedIndex).floatValue(), playbackControls.speedOptions.get(0).floatValue());
                // The player applies the new speed only when it differs from the current one.
                playbackControls.player.setPlaybackParameters(parameters);
                // The label is updated with the same speed that was sent to the player.
                playbackControls.updateSpeedLabel(f.floatValue());
                return;
            case 1:
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) this.target;
                contentDetailActivity.onLearnClicked();
                return;
            case 2:
                EndOfSessionActivity endOfSessionActivity = (EndOfSessionActivity) this.target;
                // Marks the tooltip as watched, dismisses and cancels it only if one exists, then
                // clears the field so a later click does not touch the old popup.
                endOfSessionActivity.tooltipManager.setWatchedState("PEOFS");
                TooltipDemo balloonPopup = endOfSessionActivity.tooltip;
                if (balloonPopup != null) {
                    balloonPopup.dismiss();
                    endOfSessionActivity.tooltip.cancelShowing();
                }
                endOfSessionActivity.tooltip = null;
                // The next button goes on from the summary (content complete, daily goal or the
                // next session); the title row plays the content again (presenter.goNext).
                endOfSessionActivity.presenter.processContinueLearning();
                return;
            case 3:
                SearchActivity searchActivity = (SearchActivity) this.target;
                throw null;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                settingsActivity.startActivity(new Intent(settingsActivity, SettingsQuizActivity.class));
                return;
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Request code 102 is the code SettingsFragment receives back with this screen's
                // result.
                settingsFragment.startActivityForResult(new Intent(settingsFragment.getContext(), SettingsQuestionsTypesActivity.class), 102);
                return;
            case 6:
                PopularContentActivity popularContentActivity = (PopularContentActivity) this.target;
                popularContentActivity.finish();
                return;
            case 7:
                DefinitionFragment definitionFragment = (DefinitionFragment) this.target;
                // The clicked view's tag must hold an ExampleViewModel; its audio id and pronounce
                // text, together with the clicked view's id, are passed to the presenter's speak.
                ExampleViewModel exampleViewModel = (ExampleViewModel) view.getTag();
                ((WordLookupPresenter) definitionFragment.presenter).speak(exampleViewModel.getAudioId(), view.getId(), exampleViewModel.getPronounceText(), false);
                return;
            default:
                // Any action above 7 lands here and needs a PlayerBaseActivity target.
                // Toggles repeat: on pins the current caption start, off sets -1.
                ((PlayerBaseActivity) this.target).presenter.changeRetryState();
                return;
        }
    }
}
