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

import app.databinding.CheatSettingsBinding;
import app.databinding.EditorBinding;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenter;

import definitions.DefinitionFragment;
import definitions.WordLookupContract;
import definitions.WordLookupPresenter;

import flashcard.callbacks.FlashcardPresenter;

import app.sync.StepFunction;
import app.callbacks.SwitchAdapter;

import app.audio.DialogButtonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logging.AppLog;

import app.audio.PlayerFragment;
import player.PlayerPresenter;


import settings.LanguageAdapter;
import settings.LanguageSelectListener;
import settings.SettingsFragment;

import sources.CursorRowSource;

import storage.Database;

import app.util.AppPreferences;
import app.util.TextUtils2;

/**
 * The value of kind fixes the runtime type of target; an unlisted kind falls through to the
 * full-screen toggle.
 */
public final class SettingsClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StarRatingFragment fragment = (StarRatingFragment) this.target;
                fragment.getItemListener().onDismiss();
                fragment.dismiss();
                return;
            }
            case 1: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                // The player is stopped and reset before the presenter decides on the next
                // section.
                fragment.playerView.stop();
                fragment.playerView.reset();
                PlayerPresenter presenter = (PlayerPresenter) fragment.presenter;
                // Advances only when no time remains in the current section.
                if (presenter.remainingMillis <= 0L) {
                    Set set = presenter.sections.keySet();
                    // The position comes from the key set's iteration order; if currentSection is
                    // absent, indexOf gives -1 and section 0 opens.
                    presenter.openSection(new ArrayList<>(set).indexOf(presenter.currentSection) + 1);
                }
                return;
            }
            case 2: {
                VocabViewLimitAccess.AccessListener listener = ((VocabViewLimitAccess) this.target).accessListener;
                if (listener != null) {
                    ((InbetweenFlashcardActivity) listener).presenter.onUpgradeSubscriptionClick();
                }
                return;
            }
            case 3: {
                CheatModePresenter presenter = (CheatModePresenter) ((CheatModeActivity) this.target).presenter;
                // Runs the query synchronously on the click thread.
                Database database = presenter.daoSessionProvider.get().getDatabase();
                long contentId = presenter.contentId;
                StringBuilder builder = new StringBuilder();
                builder.append("select distinct   definition from ");
                builder.append("(select caption_word.pk, caption_word.wordPk, caption_word.definition ");
                builder.append("from ((select pk from FUcaption where content= ");
                builder.append(contentId);
                builder.append(") as caption  ").append("inner join ").append("(select pk as wordpk, * from FuWord ) as wordfiltered ").append("on caption.pk=wordfiltered.CAPTION) as caption_word ) ");
                // contentId is a long concatenated into the SQL, so no bind arguments are needed.
                Cursor cursor = database.rawQuery(builder.append("where definition > -1").toString(), new String[0]);
                // blockingGet waits until every cursor row has been mapped and filtered.
                List list = (List) Observable.create(new CursorRowSource(cursor, 1)).map(new SwitchAdapter(presenter, 4)).filter(new StepFunction(3)).toList().blockingGet();
                AppLog.debug("loadDefinitions: ");
                presenter.view.setDefinitions(new ArrayList<>(list));
                presenter.view.onDefinitionsLoaded();
                return;
            }
            case 4: {
                CheatSettingsActivity activity = (CheatSettingsActivity) this.target;
                AppPreferences preferences = AppPreferences.getInstance();
                CheatSettingsBinding binding = activity.binding;
                boolean checked = binding.reviewIntervalSwitch.isChecked();
                // The preference key is spelled "review_interavl"; renaming it would lose values
                // already stored under it.
                preferences.sharedPreferences.edit().putBoolean("review_interavl", checked).apply();
                return;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Request code 102 identifies this result in onActivityResult.
                activity.startActivityForResult(new Intent(activity, SettingsQuestionsTypesActivity.class), 102);
                return;
            }
            case 6: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // R.array.languages_array
                String[] stringArray = fragment.getResources().getStringArray(2130903057);
                EditorBinding binding = fragment.binding;
                // selectedIndex comes from the current text and is passed to the select listener
                // as the prior choice.
                int selectedIndex = TextUtils2.indexOf(binding.languageView.getSelectedText(), stringArray);
                Context context = fragment.getContext();
                String selectedText = fragment.binding.languageView.getSelectedText();
                LanguageAdapter adapter = new LanguageAdapter(context, stringArray, selectedText);
                Context dialogContext = fragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext)
                        .setTitle(fragment.getString(2131886660));
                builder.setAdapter(adapter, new LanguageSelectListener(selectedIndex, fragment));
                // Button id 2131886196 is used for the negative button's text, and the button has
                // its own listener.
                AlertDialog dialog = builder.setNegativeButton(2131886196, new DialogButtonListener(2)).create();
                dialog.show();
                // -2 is DialogInterface.BUTTON_NEGATIVE; it exists only after show(), which is why
                // the text size is set afterwards.
                dialog.getButton(-2).setTextSize(14.0F);
                return;
            }
            case 7:
                ((ChineseLanguageActivity) this.target).getPresenter().onCharactersSelected(false);
                return;
            case 8: {
                DefinitionFragment fragment = (DefinitionFragment) this.target;
                DefinitionViewModel model = fragment.definition;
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
                ((PlayerBaseActivity) this.target).toggleFullScreen();
                return;
        }
    }
}
