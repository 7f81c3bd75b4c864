/*
 * Dispatches clicks from settings, player, flashcard, cheat-mode and definition screens, chosen by
 * an integer kind and a target object given to the constructor. Each case casts the target to its
 * expected type before acting, so a mismatched pair throws ClassCastException on click. Kinds 0 to
 * 8 are handled explicitly, and every other value goes to the player screen's bar action.
 */
package app.base;

import com.galvenor.fluentu.R;
import io.reactivex.Observable;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatSettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import com.galvenor.fluentu.databinding.LayoutSettingsCheatBinding;


import definitions.DefinitionFragment;
import definitions.WordLookupContract;
import definitions.WordLookupPresenter;

import flashcard.callbacks.FlashcardPresenter;

import java.util.ArrayList;
import java.util.Set;

import app.audio.CaptionsPlaybackPresenter;
import app.audio.PlayerFragment;

import com.galvenor.fluentu.ui.settings.SettingsFragment;

import app.util.AppPreferences;
import app.util.TextUtils2;

public final class SettingsClickRouter implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a case. Anything else, negatives included, runs the default.
     */
    public final int kind;
    public final Object target;

    public SettingsClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Same action as FlowClickRouter kind 0: notify the item listener, then dismiss.
                StarRatingFragment fragment = (StarRatingFragment) this.target;
                fragment.getItemListener().onDismiss();
                fragment.dismiss();
                return;
            }
            case 1: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                // The pending resume timer is cancelled first, then playback is resumed directly.
                fragment.playbackController.cancelResumeTimer();
                fragment.playbackController.resumeIfNeeded();
                CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) fragment.presenter;
                // Advances only when no single caption is set.
                if (presenter.captionId <= 0L) {
                    // Copying the keys into a list gives them positions. With keys in the order
                    // 10, 20, 30 and startTime 20, indexOf returns 1 and the seek goes to index 2.
                    Set set = presenter.captionsByTime.keySet();
                    // The position comes from the key set's iteration order; if startTime is
                    // absent, indexOf gives -1 and caption 0 opens.
                    presenter.seekToFirstCaption(new ArrayList<>(set).indexOf(presenter.startTime) + 1);
                }
                return;
            }
            case 2: {
                VocabViewLimitAccess.AccessListener listener = ((VocabViewLimitAccess) this.target).accessListener;
                // Without a listener nothing happens. A non-null listener must be an
                // InbetweenFlashcardActivity, or the cast throws.
                if (listener != null) {
                    ((InbetweenFlashcardActivity) listener).presenter.onUpgradeSubscriptionClick();
                }
                return;
            }
            case 3:
                // The cheat screen's definition list: the presenter runs the query and fills the view.
                ((CheatModeActivity) this.target).cheatModePresenter.loadDefinitions();
                return;
            case 4: {
                CheatSettingsActivity activity = (CheatSettingsActivity) this.target;
                AppPreferences preferences = AppPreferences.getInstance();
                LayoutSettingsCheatBinding binding = activity.binding;
                boolean checked = binding.cbSettings.isChecked();
                // The checkbox state is stored under the key "review_interavl" exactly as spelled,
                // so readers must use the same string. apply() writes asynchronously.
                preferences.sharedPreferences.edit().putBoolean("review_interavl", checked).apply();
                return;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Request code 102 comes back with the result to SettingsActivity's
                // onActivityResult.
                activity.startActivityForResult(new Intent(activity, SettingsQuestionsTypesActivity.class), 102);
                return;
            }
            case 6:
                // The language chooser of the settings screen.
                ((SettingsFragment) this.target).chooseLang();
                return;
            case 7:
                ((ChineseLanguageActivity) this.target).getPresenter().applyTraditionalChinese(false);
                return;
            case 8: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                DefinitionViewModel model = fragment.definition;
                // Nothing happens until a definition is loaded. The last flag is true here, while
                // FlowClickRouter kind 8 sends false.
                if (model != null) {
                    WordLookupContract presenter = fragment.presenter;
                    String audio = model.getAudio();
                    String wordPronounce = fragment.definition.getWordPronounce();
                    int id = view.getId();
                    ((WordLookupPresenter) presenter).speak(audio, id, wordPronounce, true);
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
