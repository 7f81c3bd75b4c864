/*
 * Routes a click to one screen action chosen by actionId, casting target to the type that action
 * expects, so one listener class serves the player, quiz, settings and definition screens. The
 * caller fixes which target type goes with which id, and a mismatched target fails with
 * ClassCastException only when clicked.
 */
package app.audio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.streak.ChoiceLayout;
import definitions.DefinitionFragment;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

import java.util.ArrayList;

public final class ClickActionHandler implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public ClickActionHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every case returns, and any id other than 0 to 5 falls to the default repeat toggle.
        switch (actionId) {
            case 0: {
                final PlayerFragment playerFragment = (PlayerFragment) target;
                // Dropping the pending delayed resume first keeps its countdown from later seeking
                // to savedPosition after this click has already resumed.
                playerFragment.playbackController.cancelResumeTimer();
                playerFragment.playbackController.resumeIfNeeded();
                CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) playerFragment.presenter;
                // With no positive captionId, it finds startTime among the caption keys in the
                // map's key order and seeks one caption back: keys 0.0, 2.5 and 6.1 with startTime
                // 6.1 give index 2 and seekToFirstCaption(1). Otherwise it goes to caption 0.
                if (presenter.captionId <= 0) {
                    ArrayList captionKeys = new ArrayList(presenter.captionsByTime.keySet());
                    int currentCaptionIndex = captionKeys.indexOf(presenter.startTime);
                    presenter.seekToFirstCaption(currentCaptionIndex - 1);
                } else {
                    presenter.seekToFirstCaption(0);
                }
                return;
            }
            case 1: {
                final ChoiceLayout choiceLayout = (ChoiceLayout) target;
                if (choiceLayout.listener != null) {
                    final ChoiceLayout.ChoiceListener listener = choiceLayout.listener;
                    listener.onPrimaryClick();
                }
                return;
            }
            case 2: {
                final EndOfSessionMyVocabActivity activity = (EndOfSessionMyVocabActivity) target;
                activity.presenter.processContinueLearning();
                return;
            }
            case 3: {
                final SCQuestionFragment fragment = (SCQuestionFragment) target;
                // The clicked view's id is what reaches speechCaption, so one listener can serve
                // several views.
                fragment.getPresenter().speechCaption(v.getId(), true);
                return;
            }
            case 4: {
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.startActivity(new Intent(fragment.getContext(), SettingsSoundActivity.class));
                return;
            }
            case 5: {
                final DefinitionFragment fragment = (DefinitionFragment) target;
                // The result is set before finish so the caller receives RESULT_OK when this
                // screen closes.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
                return;
            }
            default: {
                final PlayerBaseActivity playerBaseActivity = (PlayerBaseActivity) target;
                // Toggles repeat: on anchors at the current caption start, off stores -1, the
                // value used for "no repeat point".
                playerBaseActivity.presenter.changeRetryState();
                return;
            }
        }
    }
}
