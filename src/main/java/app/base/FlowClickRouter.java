/*
 * One click listener serves many screens. The constructor stores a target object and an integer
 * kind, and onClick casts the target to the type that kind expects, then runs that screen's
 * action. Kind and target must agree, or the cast throws ClassCastException only when the view is
 * clicked. Kinds 0 to 8 have their own cases, and every other value falls to the player screen's
 * bar action.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.learn.tasks.AudioPlayer;

import definitions.DefinitionFragment;
import definitions.WordLookupContract;
import definitions.WordLookupPresenter;

import java.io.IOException;

import logging.AppLog;

import app.audio.PlayerFragment;
import app.audio.CaptionsPlaybackPresenter;

import com.galvenor.fluentu.ui.settings.SettingsFragment;

import app.util.AppPreferences;
import app.util.TextUtils2;

public final class FlowClickRouter implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Any value outside 0 to 8, negatives included, reaches the
     * default, which casts target to PlayerBaseActivity.
     */
    public final int kind;
    public final Object target;

    public FlowClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StarRatingFragment fragment = (StarRatingFragment) this.target;
                // The item listener hears onDismiss before the dialog itself is dismissed.
                fragment.getItemListener().onDismiss();
                fragment.dismiss();
                return;
            }
            case 1: {
                CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) ((PlayerFragment) this.target).presenter;
                // Every click reads the active user's record through the DAO, using the id from
                // preferences widened to long. The role string is compared on that record.
                if (presenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode().equals("student")) {
                    // Both roles get the player's subscription flow (pause, then pricing or the
                    // paused-plan dialog), as on the YouTube player screen.
                    presenter.view.showControls();
                } else {
                    presenter.view.showControls();
                }
                return;
            }
            case 2: {
                DialogueAdapter.DialogueViewHolder holder = (DialogueAdapter.DialogueViewHolder) this.target;
                WordViewModel tag = (WordViewModel) view.getTag();
                // The word comes from the clicked view's tag. Ignored words get no callback, and
                // neither do words whose traditional form is blank after trimming: "  " trims to
                // "" and is skipped.
                if (!tag.isIgnored() && !android.text.TextUtils.isEmpty(tag.getTraditional().trim())) {
                    ((DialogueView) holder.adapter.clickListener).clickListener.onWordClicked(tag);
                }
                return;
            }
            case 3:
                // only checks that the presenter is set
                ((CheatModeActivity) this.target).cheatModePresenter.getClass();
                return;
            case 4:
                ((EndOfSessionMyVocabActivity) this.target).onBackPressed();
                return;
            case 5: {
                SCQuestionFragment fragment = (SCQuestionFragment) this.target;
                // A new player is made on each click and plays the recording at the cache
                // directory plus "/fu_audio/mic_rec.pcm". An IOException is logged and printed
                // rather than rethrown, so a missing file does not end the click with an
                // exception.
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
            case 6: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                fragment.startActivity(new Intent(fragment.getContext(), SettingsQuizActivity.class));
                return;
            }
            case 7:
                ((ChineseLanguageActivity) this.target).getPresenter().applyTraditionalChinese(true);
                return;
            case 8: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                DefinitionViewModel model = fragment.definition;
                // Clicks do nothing until a definition is loaded. The presenter gets the audio,
                // the clicked view's id and the pronunciation, with false as the last flag, where
                // SettingsClickRouter kind 8 passes true.
                if (model != null) {
                    WordLookupContract presenter = fragment.presenter;
                    String audio = model.getAudio();
                    String wordPronounce = fragment.definition.getWordPronounce();
                    int id = view.getId();
                    ((WordLookupPresenter) presenter).speak(audio, id, wordPronounce, false);
                }
                return;
            }
            default:
                // The player screen's full-screen toggle: the top bar shows and hides itself after 3 s.
                ((PlayerBaseActivity) this.target).scheduleHideBar();
                return;
        }
    }
}
