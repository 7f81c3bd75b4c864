/*
 * One OnClickListener class serves eleven unrelated screens. kind selects the branch, and target
 * is cast to the type that branch expects, so a mismatched pair throws ClassCastException on
 * click. Most branches forward to one method of the target. Kind 4 gathers a star rating and a
 * comment and starts the rating request. Kind 9 and any value outside 0 to 10 throw
 * UnsupportedOperationException.
 */
package app.learnmode2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.SwitchConsumer;
import app.callbacks2.DispatchCallback;
import app.content2.ContentMapper;
import com.galvenor.fluentu.databinding.LayoutRateContentBinding;
import app.game.LearnModeFillFragment;
import app.rating.RatingFragment;
import app.rating.RatingPresenter;
import app.rating.RatingPresenterImpl;
import app.rating.RatingView;
import app.streak.ContentPresenter;
import app.streak.PresenterContract;
import app.sync.AccessTokenErrorHandler;
import app.sync.CallbackDispatcher;
import app.sync.DispatchingCallback;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import app.sync.ResponseMapper;
import app.sync.ResponseMapper2;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.settings.SettingsFragment;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Arrays;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match kind.
     */
    public final Object target;
    /**
     * Branch selector, 0 to 10; any other value throws.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExampleAudioButton audioButton = (ExampleAudioButton) target;
                // false requests the normal-speed clip. playAudio returns the button id, or -1
                // when nothing was requested, and that value is ignored here.
                audioButton.playAudio(false);
                break;
            case 1:
                DailyGoalActivity dailyGoalActivity = (DailyGoalActivity) target;
                int defaultValue = DailyGoalActivity.DEFAULT_VALUE;
                // The continue button of this screen: its presenter decides between the quiz
                // (result 6565), the next content and closing.
                dailyGoalActivity.binding.tbNext.performClick();
                break;
            case 2:
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) target;
                // checkNotNullParameter throws NullPointerException naming this$0 if target is
                // null, before back navigation runs.
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                contentDetailActivity.onBackPressed();
                break;
            case 3:
                InbetweenMyVocabActivity myVocabActivity = (InbetweenMyVocabActivity) target;
                int vocabDefaultValue = InbetweenMyVocabActivity.DEFAULT_VALUE;
                myVocabActivity.tapLearn();
                break;
            case 4:
                RatingFragment ratingFragment = (RatingFragment) target;
                RatingFragment.Companion companion = RatingFragment.Companion;
                Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
                // presenter, starList and binding must be set before a click. Reading one unset
                // throws UninitializedPropertyAccessException, and the following throw null is
                // never reached.
                RatingPresenter ratingPresenter = ratingFragment.presenter;
                if (ratingPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ArrayList starList = ratingFragment.starList;
                if (starList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("starList");
                    throw null;
                }
                int size = starList.size();
                int index = 0;
                // Rating is the position of the last selected star, counted from one
                int rating = 0;
                // With five stars and the first three selected, rating ends at 3. With none
                // selected it stays 0. With stars 1 and 4 selected it is 4.
                while (index < size) {
                    int next = index + 1;
                    ArrayList currentStars = ratingFragment.starList;
                    if (currentStars == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("starList");
                        throw null;
                    }
                    // Each pass re-reads starList and checks it again, so the field must stay set
                    // for the whole loop.
                    if (((ImageView) currentStars.get(index)).isSelected()) {
                        rating = next;
                    }
                    index = next;
                }
                LayoutRateContentBinding ratingBinding = ratingFragment.binding;
                if (ratingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The comment is taken as typed. An empty field gives an empty string, which still
                // passes the non-null check.
                String comment = ratingBinding.edtRateComment.getText().toString();
                RatingPresenterImpl ratingPresenterImpl = (RatingPresenterImpl) ratingPresenter;
                Intrinsics.checkNotNullParameter(comment, "comment");
                LambdaObserver lambdaObserver = ratingPresenterImpl.getDisposable();
                // Disposing any running request first means a second tap replaces the earlier
                // submission rather than running beside it.
                if (lambdaObserver != null && !lambdaObserver.isDisposed()) {
                    LambdaObserver previousObserver = ratingPresenterImpl.getDisposable();
                    Intrinsics.checkNotNull(previousObserver);
                    DisposableHelper.dispose(previousObserver);
                }
                // Without a content id nothing is sent and no progress is shown, so the tap has no
                // effect.
                if (ratingPresenterImpl.getContentId() != null) {
                    RatingView ratingView = ratingPresenterImpl.getView();
                    Intrinsics.checkNotNull(ratingView);
                    // showProgress is called before the request is subscribed.
                    ratingView.showProgress();
                    RatingContentInteractor ratingInteractor = ratingPresenterImpl.getRateInteractor();
                    // contentId and contentType come from the presenter and are set elsewhere. A
                    // missing contentType throws just like the fragment fields above.
                    Long contentId = ratingPresenterImpl.getContentId();
                    Intrinsics.checkNotNull(contentId);
                    long longValue = contentId.longValue();
                    String contentType = ratingPresenterImpl.getContentType();
                    if (contentType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentType");
                        throw null;
                    }
                    // With no stored user the rating resolves to true at once; otherwise the
                    // request retries once with a new access token.
                    Observable rateObservable = ratingInteractor.rateContent(longValue, rating, comment, contentType);
                    // Network work runs on the io scheduler and results arrive on the main thread.
                    // An empty result becomes false. CallbackDispatcher kind 4 handles the value
                    // and DispatchingCallback kind 7 the error. The stored observer is what the
                    // next tap disposes.
                    ratingPresenterImpl.setDisposable((LambdaObserver) rateObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).defaultIfEmpty(Boolean.FALSE).subscribe(new CallbackDispatcher(ratingPresenterImpl, 4), new DispatchingCallback(ratingPresenterImpl, 7)));
                }
                break;
            case 5:
                SCQuestionFragment.onRecordClicked((SCQuestionFragment) target);
                break;
            case 6:
                SWQuestionFragment questionFragment = (SWQuestionFragment) target;
                SWQuestionFragment.Companion questionCompanion = SWQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                // This is the only branch that reads the clicked view: its id goes to
                // speechDefinition together with true.
                questionFragment.getPresenter().speechDefinition(view.getId(), true);
                break;
            case 7:
                UnderLinedEditText answerInput = ((LearnModeFillFragment) target).binding.answerInput;
                String space = String.valueOf(' ');
                // Rebuilds the answer as its current text plus one space, so "hola" becomes "hola
                // ". setText replaces the whole content rather than inserting at the cursor.
                answerInput.setText(answerInput.getText().toString() + space);
                break;
            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Request code 102 identifies this result when the notification settings screen
                // returns to the fragment's onActivityResult.
                settingsFragment.startActivityForResult(new Intent(settingsFragment.getContext(), SettingsNotificationsActivity.class), 102);
                break;
            case 9:
                // The null check still runs before the throw, so a null target raises
                // NullPointerException instead.
                StartTabHostActivity startTabHostActivity = (StartTabHostActivity) target;
                StartTabHostActivity.Companion startCompanion = StartTabHostActivity.Companion;
                Intrinsics.checkNotNullParameter(startTabHostActivity, "this$0");
                // Logout from the start screen of the other version; that screen's interactor is
                // not part of this app.
                throw new UnsupportedOperationException("start screen logout: no start interactor here");
            case 10:
                // The subtitle choices: hidden subtitles of the language start unchecked.
                ((PlayerBaseActivity) target).presenter.generateSubtitlesArray();
                break;
            default:
                throw new UnsupportedOperationException("feature request view click: library-internal, not used here");
        }
    }
}
