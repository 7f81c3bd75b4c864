/*
 * Handles clicks for many screens through one listener class. The integer type given at
 * construction picks the action in onClick and the class the target is cast to. Actions include
 * the player's play toggle, closing the flashcard dialog, speaking an example, signing up, opening
 * info, clearing search, and leaving the end-of-session screen. Others play audio, open the
 * content player, switch to the dialogue list, and open a word lookup from a tapped caption word.
 * Types 0 to 12 have cases; any other type falls through to the word lookup path after the switch,
 * with the target cast to PlayerBaseActivity.
 */
package app.audio;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.content.ContentPresenter;
import app.flashcard.ui.FlashcardCreateDialog;
import app.learnmode.LearnModeFragment;
import app.learnmode2.CaptionExampleView;
import com.mimedor.tooltip.TooltipDemo;
import app.util.LanguageUtils;
import app.util.TextUtils2;
import com.galvenor.fluentu.ui.InfoActivity;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import definitions.DefinitionFragment;
import definitions.WordLookupContract;
import definitions.WordLookupPresenter;
import search.SearchFragment;
import settings.DismissListener;
import settings.LanguageAdapter;
import settings.SettingsChoiceListener;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PlaybackControls playbackControls = (PlaybackControls) this.target;
                playbackControls.cancelResumeTimer();
                // If the player is set to play when ready, the click refreshes progress, sets
                // seekPending and doesn't call play(). Otherwise, audio focus lost earlier is
                // requested again once, play() starts playback, and seekPending is cleared.
                if (playbackControls.player.getPlayWhenReady()) {
                    playbackControls.refreshProgress();
                    playbackControls.seekPending = true;
                    return;
                }
                PlaybackControls.ControlsListener controlsListener = playbackControls.listener;
                if (controlsListener != null) {
                    PlayerFragment playerFragment = ((PlayerFragment.ControlsCallback) controlsListener).fragment;
                    if (playerFragment.focusLost) {
                        playerFragment.focusLost = false;
                        playerFragment.requestAudioFocus();
                    }
                }
                playbackControls.play();
                playbackControls.seekPending = false;
                return;
            }
            case 12: {
                FlashcardCreateDialog dialog = (FlashcardCreateDialog) this.target;
                // The keyboard is hidden while the dialog is still showing, then the dialog is
                // dismissed.
                dialog.hideKeyboard();
                dialog.dismiss();
                return;
            }
            case 11: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                // The clicked view's tag must hold the ExampleViewModel; its audio id and
                // pronounce text, with the view's id, go to speak with the last flag true.
                ExampleViewModel example = (ExampleViewModel) view.getTag();
                WordLookupContract presenter = fragment.presenter;
                String audioId = example.getAudioId();
                String pronounceText = example.getPronounceText();
                int viewId = view.getId();
                ((WordLookupPresenter) presenter).speak(audioId, viewId, pronounceText, true);
                return;
            }
            case 10: {
                SignPasswordActivity activity = (SignPasswordActivity) this.target;
                activity.hideKeyboard();
                // The presenter validates email and password, shows loading and signs up when the
                // network is available; signUp receives the untrimmed email and password.
                activity.getPresenter().signUp(activity.email, String.valueOf(activity.binding.etPass.getText()), activity.language);
                return;
            }
            case 9: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // Was a click of the older settings screen; no presenter has that action now.
                throw new UnsupportedOperationException("older settings screen action: no such presenter member here, not used");
            }
            case 8: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Was the language picker of the older settings screen; SettingsFragment.chooseLang
                // does this job now.
                throw new UnsupportedOperationException("older settings language picker: no such screen binding here, not used");
            }
            case 7: {
                PricingActivity activity = (PricingActivity) this.target;
                // Opens InfoActivity with the boolean extra mode set to true.
                Intent intent = new Intent(activity, InfoActivity.class).putExtra("mode", true);
                activity.startActivity(intent);
                return;
            }
            case 6: {
                SearchFragment fragment = (SearchFragment) this.target;
                TextView etSearch = fragment.etSearch;
                // The search text is cleared and the field takes focus before the keyboard is
                // shown, so typing goes into it.
                etSearch.setText("");
                View searchView = fragment.etSearch;
                searchView.requestFocus();
                fragment.showKeyboard();
                return;
            }
            case 5: {
                EndOfSessionActivity activity = (EndOfSessionActivity) this.target;
                activity.onBackPressed();
                return;
            }
            // The clicked view's id tells the presenter which audio to play; the second argument
            // is false.
            case 4: {
                ((LearnModeFragment) this.target).presenter.playAudio(view.getId(), false);
                return;
            }
            case 3: {
                ContentDetailActivity activity = (ContentDetailActivity) this.target;
                ActivityResultLauncher<Intent> playerLauncher = activity.playerLauncher;
                Intent intent = new Intent(activity, InbetweenContentActivity.class);
                // Copies every extra of this screen's intent, so the content screen gets the same
                // arguments; launching through playerLauncher lets its result come back to this
                // activity.
                intent.putExtras(activity.getIntent().getExtras());
                playerLauncher.launch(intent);
                return;
            }
            case 2: {
                InbetweenContentActivity activity = (InbetweenContentActivity) this.target;
                // The dialogue heading (tvDialogue): the vocab list goes and its header keeps its
                // place, the dialogue list and its divider show; the vocab heading, ClickListener
                // case 4, does the reverse.
                activity.binding.vocabView.setVisibility(8);
                activity.binding.vocabHeader.setVisibility(4);
                activity.binding.dialogueView.setVisibility(0);
                activity.binding.vocabDivider.setVisibility(0);
                return;
            }
            case 1: {
                CaptionExampleView exampleView = (CaptionExampleView) this.target;
                exampleView.playAudio(false);
                return;
            }
            default:
        }
        // Reached by every type without a case: a tap on a caption word in the player.
        PlayerBaseActivity activity = (PlayerBaseActivity) this.target;
        WordViewModel word = (WordViewModel) view.getTag();
        // Only words with a definition id other than -1 that aren't ignored open a lookup; other
        // taps do nothing.
        if (word.getDefinitionId() != -1L && !word.isIgnored()) {
            // Before the lookup opens, a pending captionRunnable is removed and the handler is
            // dropped, and a visible tooltip is dismissed and cleared. Playback is then paused and
            // the play/pause icon hidden (8 is GONE).
            Handler hintHandler = activity.handler;
            if (hintHandler != null) {
                hintHandler.removeCallbacks(activity.captionRunnable);
                activity.handler = null;
            }
            TooltipDemo tooltip = activity.popup;
            if (tooltip != null && tooltip.isVisible()) {
                activity.popup.dismiss();
            }
            activity.popup = null;
            activity.controls.pause();
            activity.binding.playPauseIcon.setVisibility(8);
            // The lookup receives the content title, the definition id, whether the user's
            // language is Chinese or Japanese, and 0L.
            activity.startActivity(LearnModeWordLookupActivity.newIntent(activity,
                    activity.presenter.getContentTitle(),
                    word.getDefinitionId(),
                    LanguageUtils.isChineseOrJapanese(activity.presenter.provideSharedHelper().getUserLanguage()), 0L));
        }
    }
}
