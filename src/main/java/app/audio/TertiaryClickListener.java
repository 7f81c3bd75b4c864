package app.audio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.browse.view.DismissClickListener;
import app.dialogs.ConfirmClickListener;
import app.game.plan.WritingQuestionFragment;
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
                long elapsed = playbackController.getPosition() - playbackController.startPosition;
                // Near the start: go to the previous content, otherwise restart the current one.
                if (elapsed <= 3L) {
                    CaptionsPlaybackPresenter playbackPresenter = (CaptionsPlaybackPresenter) fragment.presenter;
                    int offsetIndex = playbackPresenter.indexOfContent();
                    if (offsetIndex <= 0) {
                        playbackPresenter.view.launchForResult(null, 0);
                        playbackPresenter.view.resumePlayback();
                    } else {
                        long nextId = (long) playbackPresenter.captionIds.get((int) (offsetIndex - 1));
                        playbackPresenter.contentId = nextId;
                        playbackPresenter.view.launchForResult(new Intent().putExtra("audioContentIdBundleKey", nextId), -1);
                        playbackPresenter.refreshContent();
                        playbackPresenter.view.hideKeyboard();
                    }
                    fragment.binding.caption.reset();
                } else {
                    CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) fragment.presenter;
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

                activity.onBackRequested();
                return;

            case 2:
                FlashcardPresenter presenter = (FlashcardPresenter) ((InbetweenFlashcardActivity) target).presenter;
                if (presenter.isFlashcardLocked()) {
                    List<VocabWord> vocabWordsFlash = presenter.vocabWords;

                    if (vocabWordsFlash == null || vocabWordsFlash.isEmpty()) {
                        presenter.view.showError(presenter.context.getString(2131886304));
                        return;
                    }

                    long flashcardId = presenter.flashcardId;

                    presenter.preferences.markLearned(
                            presenter.view.getContext(), flashcardId + "", "Learned", "flashcard", 1, AppPreferences.getInstance().isRedirectedToContent()
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            io.reactivex.internal.functions.Functions.emptyConsumer(),
                            new SwitchedFunctionAdapter(6)
                    );
                    presenter.view.showProgress();
                    GameMode gameMode = new GameMode(2, flashcardId);
                    gameMode.setOffline(!TextUtils2.isNetworkAvailable(presenter.context));
                    presenter.obveNiaManager.get().buildNextObveNia(gameMode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new ActionDispatcher(presenter, 5), new ResultConsumer(presenter, 1)
                    );
                } else {
                    presenter.onUserRoleChecked();
                }
                return;

            case 3:
                InbetweenRfrSetActivity activityRfr = (InbetweenRfrSetActivity) target;

                activityRfr.binding.loadingView.setVisibility(View.GONE);
                activityRfr.binding.emptyView.setVisibility(View.GONE);
                activityRfr.binding.rfrSetView.setVisibility(View.VISIBLE);
                activityRfr.binding.bottomPanel.setVisibility(View.VISIBLE);

                if (activityRfr.binding.rfrSetView.getDialogueListSize() > 0) {
                    activityRfr.enableAppBarScroll();
                } else {
                    activityRfr.disableAppBarScroll();
                }
                return;

            case 4:
                ((LearnQuestionFragment) target).presenter.selectAnswer(view.getId(), true);
                return;

            case 5:
                ((WordCardFragment) target).presenter.onOptionClicked(view.getId(), false);
                return;

            case 6:
                final WritingQuestionFragment fragmentWord = (WritingQuestionFragment) target;
                if (fragmentWord.choicesList.getVisibility() == View.VISIBLE) {
                    fragmentWord.setChoicesVisible(false);
                    fragmentWord.keyboardHint.setText("Use block");
                    fragmentWord.answerInput.focusInput();
                    AppPreferences.getInstance().setWqCustomKeyboard(false);
                } else {
                    fragmentWord.setChoicesVisible(true);
                    fragmentWord.keyboardHint.setText("Use keyboard");
                    fragmentWord.answerInput.clearFocus();
                    fragmentWord.hideSoftKeyboard();
                    AppPreferences.getInstance().setWqCustomKeyboard(true);
                }
                return;

            case 7:
                final SettingsActivity activitySttings = (SettingsActivity) target;

                Intrinsics.checkNotNullParameter(activitySttings, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(activitySttings);
                builder.setTitle(
                        activitySttings.getString(2131886198)
                );

                String message = activitySttings.getString(2131886199);
                builder.setMessage(message);
                String ok10 = activitySttings.getString(2131887104);

                builder.setPositiveButton(
                        ok10,
                        new ConfirmClickListener(activitySttings, 1)
                ).setNegativeButton(activitySttings.getString(2131886760), new DismissClickListener(1));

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
                fragmentFrame.getPresenter().onResetClicked();
                return;

            case 9:
                SelectDailyReminderActivity reminderActivity = (SelectDailyReminderActivity) target;

                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                reminderActivity.hideKeyboard();
                ReminderPresenter reminderPresenter = reminderActivity.presenter;
                if (reminderPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                reminderPresenter.saveReminder();
                QuestionsActivity.Companion questionCompanion = QuestionsActivity.Companion;
                String reminderLang = reminderActivity.language;
                Intent intent = questionCompanion.createIntent(reminderActivity, 2, true, reminderLang);

                reminderActivity.startActivity(intent);
                return;

            default:
                final PlayerBaseActivity playerActivity = (PlayerBaseActivity) target;

                playerActivity.scheduleHideBar();
                playerActivity.togglePlayPause();
                return;
        }
    }
}
