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
import app.databinding.RatingBinding;
import app.game.LearnModeFillFragment;
import app.player.ui.CaptionPlaylist;
import app.rating.RatingFragment;
import app.rating.RatingPresenter;
import app.rating.RatingPresenterImpl;
import app.rating.RatingView;
import app.start.StartInteractor;
import app.start.StartResultConsumer;
import app.streak.ContentPresenter;
import app.streak.PresenterContract;
import app.sync.AccessTokenErrorHandler;
import app.sync.CallbackDispatcher;
import app.sync.DispatchingCallback;
import app.sync.RatingInteractor;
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

/**
 * Dispatches a click to one of several screens, chosen by kind; target must be the type that kind
 * casts it to, or the cast throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 10 falls to the default branch, so an unexpected kind still casts
        // target and fails there.
        switch (kind) {
            case 0:
                ExampleAudioButton audioButton = (ExampleAudioButton) target;
                audioButton.playAudio(false);
                break;
            case 1:
                DailyGoalActivity dailyGoalActivity = (DailyGoalActivity) target;
                int defaultValue = DailyGoalActivity.DEFAULT_VALUE;
                boolean check = dailyGoalActivity.handleDoneClickCheck();
                // When the check passes, non-premium content closes the screen with result 6565
                // and premium content goes through the access check instead.
                if (check) {
                    PresenterContract presenterContract = dailyGoalActivity.presenter;
                    if (!((ContentPresenter) presenterContract).isPremiumContent(dailyGoalActivity.getContentId())) {
                        dailyGoalActivity.setResult(6565);
                        dailyGoalActivity.finish();
                    } else {
                        dailyGoalActivity.checkUserAccess();
                    }
                } else {
                    dailyGoalActivity.handleDoneClick();
                }
                break;
            case 2:
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) target;
                ContentDetailActivity.IntentFactory intentFactory = ContentDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                contentDetailActivity.onBackPressed();
                break;
            case 3:
                InbetweenMyVocabActivity myVocabActivity = (InbetweenMyVocabActivity) target;
                int vocabDefaultValue = InbetweenMyVocabActivity.DEFAULT_VALUE;
                myVocabActivity.handleClick();
                break;
            case 4:
                RatingFragment ratingFragment = (RatingFragment) target;
                RatingFragment.Companion companion = RatingFragment.companion;
                Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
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
                // The size is read once, but the list is re-read on every pass; the fields are
                // re-checked for null because they are separate reads.
                int size = starList.size();
                int index = 0;
                // Rating is the position of the last selected star, counted from one
                int rating = 0;
                while (index < size) {
                    int next = index + 1;
                    ArrayList currentStars = ratingFragment.starList;
                    if (currentStars == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("starList");
                        throw null;
                    }
                    if (((ImageView) currentStars.get(index)).isSelected()) {
                        rating = next;
                    }
                    index = next;
                }
                RatingBinding ratingBinding = ratingFragment.binding;
                if (ratingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String comment = ratingBinding.commentInput.getText().toString();
                RatingPresenterImpl ratingPresenterImpl = (RatingPresenterImpl) ratingPresenter;
                Intrinsics.checkNotNullParameter(comment, "comment");
                LambdaObserver lambdaObserver = ratingPresenterImpl.disposable;
                // A previous rating request still in flight is disposed before a new one starts,
                // so two submissions never run together.
                if (lambdaObserver != null && !lambdaObserver.isDisposed()) {
                    LambdaObserver previousObserver = ratingPresenterImpl.disposable;
                    Intrinsics.checkNotNull(previousObserver);
                    DisposableHelper.dispose(previousObserver);
                }
                // Without a content id nothing is sent and no progress is shown.
                if (ratingPresenterImpl.contentId != null) {
                    RatingView ratingView = ratingPresenterImpl.view;
                    Intrinsics.checkNotNull(ratingView);
                    ratingView.showProgress();
                    RatingInteractor ratingInteractor = ratingPresenterImpl.rateInteractor;
                    Long contentId = ratingPresenterImpl.contentId;
                    Intrinsics.checkNotNull(contentId);
                    long longValue = contentId.longValue();
                    String contentType = ratingPresenterImpl.contentType;
                    if (contentType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentType");
                        throw null;
                    }
                    ratingInteractor.getClass();
                    FUser load = ratingInteractor.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
                    Observable rateObservable;
                    // With no stored user for the active id, the rating resolves to true at once
                    // without a network call.
                    if (load == null) {
                        rateObservable = Observable.just(Boolean.TRUE);
                        Intrinsics.checkNotNullExpressionValue(rateObservable, "just(true)");
                    } else {
                        Long lastUserRatingSync = load.getLastUserRatingSync();
                        // A missing last sync time is sent as 1.
                        if (lastUserRatingSync == null) {
                            lastUserRatingSync = 1L;
                        }
                        // Two separate observables are built so the error handler can retry with a
                        // fresh one after getting a new access token.
                        Observable firstAttempt = ratingInteractor.getRateContentObservable(rating, lastUserRatingSync, longValue, comment, contentType);
                        Observable retryAttempt = ratingInteractor.getRateContentObservable(rating, lastUserRatingSync, longValue, comment, contentType);
                        Observable<AccessToken> tokenObservable = ratingInteractor.getAccessToken();
                        rateObservable = firstAttempt.onErrorResumeNext(new AccessTokenErrorHandler(ratingInteractor, tokenObservable, retryAttempt)).flatMap(new ResponseMapper(ratingInteractor, 0)).map(new ContentMapper(2)).flatMap(new DispatchCallback(ratingInteractor, 3)).onErrorReturn(new ResponseMapper2(3));
                        Intrinsics.checkNotNullExpressionValue(rateObservable, "getRateContentObservable…ception\n                }");
                    }
                    // The request runs off the main thread and delivers on the other scheduler; an
                    // empty result becomes false before the callbacks see it.
                    ratingPresenterImpl.disposable = rateObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).defaultIfEmpty(Boolean.FALSE).subscribe(new CallbackDispatcher(ratingPresenterImpl, 4), new DispatchingCallback(ratingPresenterImpl, 7));
                }
                break;
            case 5:
                SCQuestionFragment.onRecordClicked((SCQuestionFragment) target);
                break;
            case 6:
                SWQuestionFragment questionFragment = (SWQuestionFragment) target;
                SWQuestionFragment.Companion questionCompanion = SWQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                questionFragment.getPresenter().speechDefinition(view.getId(), true);
                break;
            case 7:
                UnderLinedEditText answerInput = ((LearnModeFillFragment) target).binding.answerInput;
                // Appends a single space to the current answer text.
                String space = String.valueOf(' ');
                answerInput.setText(answerInput.getText().toString() + space);
                break;
            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Request code 102 identifies this result when the notifications screen returns.
                settingsFragment.startActivityForResult(new Intent(settingsFragment.getContext(), SettingsNotificationsActivity.class), 102);
                break;
            case 9:
                StartTabHostActivity startTabHostActivity = (StartTabHostActivity) target;
                StartTabHostActivity.Companion startCompanion = StartTabHostActivity.Companion;
                Intrinsics.checkNotNullParameter(startTabHostActivity, "this$0");
                StartInteractor startInteractor = (StartInteractor) startTabHostActivity.getPresenter();
                // The server logout is attempted only when online, but local data and tokens are
                // cleared either way, so logout works offline too.
                if (TextUtils2.isOnline(startInteractor.context)) {
                    startInteractor.subscription = startInteractor.repository.logout().g(new StartResultConsumer(), new SwitchConsumer(10));
                }
                startInteractor.provider.get().clear();
                AppPreferences.getInstance().setAccessToken(null);
                AppPreferences.getInstance().setRefreshToken(null);
                SelectLanguageActivity.Companion.getClass();
                Intent intent = new Intent(startTabHostActivity, SelectLanguageActivity.class);
                // Opens language selection as part of sign-up.
                intent.putExtra("is_signup_flow", true);
                startTabHostActivity.startActivity(intent);
                break;
            case 10:
                CaptionPlaylist captionPlaylist = (CaptionPlaylist) ((PlayerBaseActivity) target).presenter;
                captionPlaylist.getClass();
                String[] hiddenSubtitlesFor = AppPreferences.getInstance().getHiddenSubtitlesFor(captionPlaylist.language);
                String[] languageOptions = LanguageUtils.getLanguageOptions(captionPlaylist.activity.getContext(), captionPlaylist.language);
                // Every option starts enabled and is turned off when it matches an entry in the
                // hidden list; matching is exact and case-sensitive.
                boolean[] enabled = new boolean[languageOptions.length];
                Arrays.fill(enabled, true);
                for (int optionIndex = 0; optionIndex < languageOptions.length; optionIndex++) {
                    for (String hidden : hiddenSubtitlesFor) {
                        if (languageOptions[optionIndex].equals(hidden)) {
                            enabled[optionIndex] = false;
                        }
                    }
                }
                captionPlaylist.activity.showCcChoices(languageOptions, enabled, LanguageUtils.isChinese(captionPlaylist.language));
                break;
            default:
                com.instabug.featuresrequest.ui.custom.g_2 featureView = (com.instabug.featuresrequest.ui.custom.g_2) target;
                int featuresDefaultValue = com.instabug.featuresrequest.ui.custom.b_2.f;
                featureView.c.b();
                break;
        }
    }
}
