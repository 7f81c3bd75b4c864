/*
 * Runs one of eleven screen actions for a click, chosen by the int kind fixed at construction,
 * with target cast to the screen type that kind expects. Some branches only forward to a
 * presenter. Others keep state across taps, as in the keyboard toggle, which reads the choices
 * list's visibility and stores the chosen mode in preferences. The player branch decides between
 * the previous content and a restart by how far playback has run past the content's start
 * position.
 */
package app.audio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.browse.view.DismissClickListener;
import app.learn.wordcard.WordCardFragment;
import app.learn2.LearnQuestionFragment;
import app.mapping.SwitchedFunctionAdapter;
import app.notifications.ReminderPresenter;
import app.streak.ActionDispatcher;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.callbacks.ResultConsumer;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

import java.util.List;

// Click handler shared by several screens; kind selects the action.
public final class TertiaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TertiaryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerFragment fragment = (PlayerFragment) target;
                PlaybackControls playbackController = fragment.playbackController;
                // Elapsed is the player position minus the content's start position. Example: 2500
                // past the start takes the previous-content path, and 4000 takes the restart path.
                long elapsed = playbackController.getPosition() - playbackController.startPosition;
                // Near the start: go to the previous content, otherwise restart the current one.
                if (elapsed <= 3000L) {
                    CaptionsPlaybackPresenter playbackPresenter = (CaptionsPlaybackPresenter) fragment.presenter;
                    int offsetIndex = playbackPresenter.indexOfContent();
                    // At index 0 or below there is no earlier content: the view gets a null intent
                    // with code 0 and playback resumes.
                    if (offsetIndex <= 0) {
                        playbackPresenter.view.launchForResult(null, 0);
                        playbackPresenter.view.resumePlayback();
                    } else {
                        // Example: content at index 2 moves to captionIds.get(1). The new id is
                        // stored before the result intent is sent and the content is refreshed, so
                        // both use it.
                        long nextId = (long) playbackPresenter.captionIds.get((int) (offsetIndex - 1));
                        playbackPresenter.contentId = nextId;
                        playbackPresenter.view.launchForResult(new Intent().putExtra("audioContentIdBundleKey", nextId), -1);
                        playbackPresenter.refreshContent();
                        playbackPresenter.view.hideKeyboard();
                    }
                    // The caption view is reset on both paths of an early tap.
                    fragment.binding.caption.reset();
                } else {
                    CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) fragment.presenter;
                    // The restart acts only when captionId is 0 or below. It clears the
                    // pending-seek state and the favorite mark, then seeks the view to 0; with a
                    // positive captionId the tap does nothing here.
                    if (presenter.captionId <= 0) {
                        presenter.isSeekPending = false;
                        presenter.lastSeek = -1.0F;
                        presenter.view.setFavorite(false);
                        Timber.d("loadFirstCaption view.seekTo(0.0f)");
                        presenter.view.seekToCaption(0.0F);
                    }
                }
                return;

            case 1:
                final DealsActivity activity = (DealsActivity) target;

                // The same back request as the secondary listener's kind 3.
                activity.onBackRequested();
                return;

            case 2:
                // The learn button: InbetweenFlashcardPresenter.processQuiz tracks the start and
                // builds the session, or shows the role dialog without learn access.
                ((InbetweenFlashcardActivity) target).presenter.processQuiz();
                return;

            case 3:
                InbetweenRfrSetActivity activityRfr = (InbetweenRfrSetActivity) target;

                // The dialogue tab: its loading bar and the vocab list go, the dialogue list shows.
                activityRfr.binding.dwDialog.progressBar.setVisibility(View.GONE);
                activityRfr.binding.vwVocab.setVisibility(View.GONE);
                activityRfr.binding.dwDialog.setVisibility(View.VISIBLE);
                activityRfr.binding.llLearn.setVisibility(View.VISIBLE);

                // App-bar scrolling follows the dialogue list: it is enabled when the list has
                // entries and disabled when it is empty.
                if (activityRfr.binding.dwDialog.getDialogueListSize() > 0) {
                    activityRfr.enableAppBarScroll();
                } else {
                    activityRfr.disableAppBarScroll();
                }
                return;

            case 4:
                ((LearnQuestionFragment) target).presenter.selectOption(view.getId(), true);
                return;

            case 5:
                ((WordCardFragment) target).presenter.setItemState(view.getId(), false);
                return;

            case 6:
                final app.game.plan.WordCardFragment fragmentWord = (app.game.plan.WordCardFragment) target;
                // The choices list's visibility holds the toggle state. If it is visible, the tap
                // switches to typing; otherwise it shows the choices. The hint label then offers
                // the other mode, and the preference records the new one.
                if (fragmentWord.choicesList.getVisibility() == View.VISIBLE) {
                    fragmentWord.setChoicesVisible(false);
                    fragmentWord.keyboardHint.setText("Use block");
                    fragmentWord.answerInput.focus();
                    AppPreferences.getInstance().setWqCustomKeyboard(false);
                } else {
                    fragmentWord.setChoicesVisible(true);
                    fragmentWord.keyboardHint.setText("Use keyboard");
                    fragmentWord.answerInput.clearFocus();
                    // Showing the choices also drops focus and hides the soft keyboard, so the
                    // keyboard does not cover them.
                    fragmentWord.hideSoftKeyboard();
                    AppPreferences.getInstance().setWqCustomKeyboard(true);
                }
                return;

            case 7:
                final SettingsActivity activitySttings = (SettingsActivity) target;

                Intrinsics.checkNotNullParameter(activitySttings, "this$0");
                // A confirmation built from string resources referenced by id. Confirm dismisses
                // the dialog and then asks the presenter to downgrade; cancel goes to
                // DismissClickListener(1).
                AlertDialog.Builder builder = new AlertDialog.Builder(activitySttings);
                builder.setTitle(
                        activitySttings.getString(2131886198)
                );

                String message = activitySttings.getString(2131886199);
                builder.setMessage(message);
                String okLabel = activitySttings.getString(2131887104);

                builder.setPositiveButton(
                        okLabel,
                        (dialog, which) -> {
                            dialog.dismiss();
                            activitySttings.getSettingsPresenter().doDowngradePlan();
                        }
                ).setNegativeButton(activitySttings.getString(2131886760), new DismissClickListener(1));

                // AlertDialog creates its buttons only once the dialog is shown, so both button
                // text sizes are set to 14 after show().
                AlertDialog dialogs = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialogs, "builder.create()");
                dialogs.show();
                Button buttons = dialogs.getButton(AlertDialog.BUTTON_NEGATIVE);
                buttons.setTextSize(14F);
                buttons = dialogs.getButton(AlertDialog.BUTTON_POSITIVE);
                buttons.setTextSize(14F);
                return;

            case 8:
                final SettingsFragment fragmentFrame = (SettingsFragment) target;

                Intrinsics.checkNotNullParameter(fragmentFrame, "this$0");
                // Was a reset button of the older settings screen; its presenter action is gone.
                throw new UnsupportedOperationException("older settings reset click: no such presenter member here, not used");

            case 9:
                SelectDailyReminderActivity reminderActivity = (SelectDailyReminderActivity) target;

                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                reminderActivity.hideKeyboard();
                com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter reminderPresenter = reminderActivity.presenter;
                // A presenter that was never set throws Kotlin's uninitialized-property exception,
                // so the line after it is never reached.
                if (reminderPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The reminder is saved before the questions screen opens; that screen's intent
                // gets 2, true and this screen's language.
                reminderPresenter.saveReminder();
                QuestionsActivity.Companion questionCompanion = QuestionsActivity.Companion;
                String reminderLang = reminderActivity.language;
                Intent intent = questionCompanion.createIntent(reminderActivity, 2, true, reminderLang);

                reminderActivity.startActivity(intent);
                return;

            default:
                final PlayerBaseActivity playerActivity = (PlayerBaseActivity) target;

                // Any kind above 9 schedules the bar to hide, then toggles between play and pause.
                playerActivity.scheduleHideBar();
                playerActivity.togglePlayPause();
                return;
        }
    }
}
