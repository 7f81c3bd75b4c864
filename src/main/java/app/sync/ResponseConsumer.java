/*
 * Handles the values and errors of several RxJava subscriptions in one Consumer, choosing the body
 * by the selector fixed at construction and casting the stored target to that body's type.
 * Selector 0 applies a successful login response to preferences, push tags and the local user
 * table. Several others log an error and report it through a handler or a view message, and the
 * rest update presenter state or refresh a view. Selectors 9, 11, 13 and any value not listed
 * throw UnsupportedOperationException.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import androidx.appcompat.app.AlertDialog;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.VisitorHashResponse;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettingsMapper;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import app.analytics.ABTestUtils;
import com.galvenor.fluentu.ui.BaseView;
import app.browse.BrowsePresenter;
import app.inbetween.CaptionsPresenterImpl;
import app.util.LanguageUtils;
import app.util.AppPreferences;
import com.galvenor.fluentu.utils.Utils;
import app.content.ContentPresenter;
import app.content.ContentView2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.browse.ContentView;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaView2;
import com.galvenor.fluentu.databinding.ActivitySettingsBinding;
import app.streak.DismissClickListener;
import settings.LanguageAdapter;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import app.streak.HomePresenter;
import app.recent.RecentPresenterImpl;
import app.recent.RecentView;
import courses.list.ReviewPresenter;
import learn.view.LearnProgressView;
import search.SearchPresenter;
import search.SearchView;
import app.mapping.UserMapper;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.HttpException;
import com.galvenor.fluentu.R;

// One consumer class shared by several call sites; the selector picks the call site.
public final class ResponseConsumer implements Consumer {

    public final int selector;
    public final Object target;

    public ResponseConsumer(Object object, int callSiteId) {
        this.selector = callSiteId;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {


        switch (selector) {
            case 0: {
                AuthInteractor interactor = (AuthInteractor) target;
                AccessToken token = (AccessToken) object;
                // A response that is not a success is ignored entirely: nothing is stored and no
                // user row is written.
                if (token.isSuccess()) {
                    UserData userData = token.getUserData();
                    String email = userData.getEmail();
                    // The last email and the primary language are set only while the active user
                    // id is negative. parseInt throws NumberFormatException if the server user id
                    // is not numeric.
                    if (AppPreferences.getInstance().getActiveUserId() < 0) {
                        AppPreferences.getInstance().setLastAuthEmail(email);
                        AuthInteractor.setPrimaryLanguage(Integer.parseInt(userData.getUserId()), userData.getPrimaryLang());
                    }
                    OneSignal.sendTag("language_code", userData.getPrimaryLang());
                    OneSignal.sendTag("email", userData.getEmail());
                    VisitorHashResponse visitorHashResponse = userData.getVisitorHashResponse();
                    interactor.settingsStore.onVisitorHash(visitorHashResponse);
                    // The retry count and the free-trial flag are set only when payment is
                    // expected and the test_mode_trial_2 variation is active in the stored A/B
                    // data.
                    if (userData.isExpectPayment()) {
                        List<ABTestModel> tests = AppPreferences.getInstance().getAbTestData();
                        if (ABTestUtils.ABTestQueries.getActiveVariationForTest("test_mode_trial_2", tests)) {
                            FluentUApplication.retryCount = 1;
                            AppPreferences.getInstance().setOpenedAsFreeTrial(true);
                        }
                    }
                    // The reset comes before every preference write that follows in this branch.
                    AppPreferences.getInstance().resetPreferences();
                    FUser user = UserMapper.applyUserData(userData, new FUser());
                    SRSSettings settings = SRSSettingsMapper.mappingSettings(token.getServerSettings()
                            .getSrsSettings());
                    AppPreferences srsPreferences = AppPreferences.getInstance();
                    // Each of the three settings blocks stores its value as Gson JSON only when
                    // that value is non-null; a null value writes nothing for its key.
                    if (settings != null) {
                        String json = new Gson().toJson(settings);
                        srsPreferences.sharedPreferences.edit().putString("srs_settings", json).apply();
                    }
                    AppPreferences goalPreferences = AppPreferences.getInstance();
                    DailyGoalVars dailyGoalVars = token.getServerSettings().getDailyGoalVars();
                    if (dailyGoalVars != null) {
                        String json = new Gson().toJson(dailyGoalVars);
                        goalPreferences.sharedPreferences.edit().putString("daily_goal_settings", json).apply();
                    }
                    AppPreferences levelPreferences = AppPreferences.getInstance();
                    List<DailyGoalLevel> dailyGoalSettings = token.getServerSettings().getDailyGoalSettings();
                    if (dailyGoalSettings != null) {
                        String json = new Gson().toJson(dailyGoalSettings);
                        levelPreferences.sharedPreferences.edit().putString("daily_goal_levels", json).apply();
                    }
                    AppPreferences.getInstance().setRatingSettings(token.getServerSettings().getRatingVars());
                    String helpTootipsState = token.getUserData().getHelpTootipsState();
                    // The flag is cleared first and set again only when the tooltips string
                    // contains guide_animation_enable, so an empty or null string leaves it false.
                    FluentUApplication.guideAnimationEnabled = false;
                    if (!TextUtils.isEmpty(helpTootipsState)) {
                        AppPreferences.getInstance().setTooltipsData(helpTootipsState);
                        if (helpTootipsState.contains("guide_animation_enable")) {
                            FluentUApplication.guideAnimationEnabled = true;
                        }
                    }
                    int userId = AppPreferences.getInstance().getActiveUserId();
                    AppPreferences languagePreferences = AppPreferences.getInstance();
                    // For a Chinese user language, every hidden-subtitle entry naming Chinese is
                    // dropped and exactly one is added back. useTraditional "0" hides Traditional
                    // Chinese and any other value hides Simplified Chinese, e.g. [English,
                    // Simplified Chinese] with "0" becomes [English, Traditional Chinese].
                    if (LanguageUtils.isChinese(languagePreferences.getUserLang(userId))) {
                        List list = Arrays.asList(languagePreferences.getHiddenSubtitlesFor(
                                languagePreferences.getUserLang(userId)));
                        // The entries are copied into a LinkedList because the list from
                        // Arrays.asList is fixed-size and its iterator cannot remove.
                        LinkedList variants = new LinkedList<>(list);
                        Iterator iterator = variants.iterator();
                        while (iterator.hasNext()) {
                            if (((String) iterator.next()).contains("Chinese")) {
                                iterator.remove();
                            }
                        }
                        variants.add(token.getUserData().getUseTraditional().equals("0") ? "Traditional Chinese"
                                : "Simplified Chinese");
                        languagePreferences.setHiddenSubtitles(userId, languagePreferences.getUserLang(userId),
                                (String[]) variants.toArray(new String[variants.size()]));
                    }
                    Timber.tag("LOCKED DB").d("fuserDao.insertOrReplace(fuser)");
                    // The user row is written last, after all preference changes, and replaces any
                    // row with the same key.
                    interactor.daoSession.get().getFUserDao().insertOrReplace(user);
                }
                break;
            }
            case 1: {
                SyncInteractorBase repository = (CoursesSyncRepository) target;
                // Cases 1 and 2 log the error twice, once through Timber and once to standard
                // error, before passing it to the shared handleError.
                Throwable e = (Throwable) object;
                Timber.e(e);
                e.printStackTrace();
                repository.handleError(e);
                break;
            }
            case 2: {
                SyncInteractorBase sync = (FlashcardSync) target;
                Throwable e = (Throwable) object;
                Timber.e(e);
                e.printStackTrace();
                sync.handleError(e);
                break;
            }
            case 3: {
                SyncInteractorBase presenter = (SyncInteractorBase) target;
                // The incoming value is ignored; each call posts a zero-progress event.
                presenter.eventBus.send(new ProgressModel(0.0F, "syncAll: 0 "));
                break;
            }
            case 4: {
                AccessTokenLoader interactor = (AccessTokenLoader) target;
                Throwable e = (Throwable) object;
                // Token errors leave the synced flag as it is; any other failure clears it.
                if (!(e instanceof AccessTokenThrowable)) {
                    interactor.synced = false;
                }
                break;
            }
            // The emitted value is ignored; each emission reloads the profile.
            case 5:
                ((HomePresenter) target).loadUserProfile();
                break;
            case 6: {
                ContentPresenter presenter = (ContentPresenter) target;
                Throwable e = (Throwable) object;
                Timber.e(e);
                e.printStackTrace();
                // Nothing is shown or recorded when the view is gone or when an HTTP error carries
                // an expired access or refresh token. Every other error goes to Crashlytics and
                // shows the server-error text.
                if (presenter.view != null && (!(e instanceof HttpException) || !Utils.isAccessOrRefreshTokenExpired(e))) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ContentView2 view = presenter.view;
                    String string = view.getViewContext().getString(R.string.server_error);
                    view.showError(string);
                }
                break;
            }
            // The emitted list object itself is kept as the presenter's vocab words.
            case 7:
                ((CaptionsPresenterImpl) target).vocabWords = (List) object;
                break;
            case 8: {
                ContentObveNiaPresenter presenter = (ContentObveNiaPresenter) target;
                Throwable e = (Throwable) object;
                e.printStackTrace();
                Timber.e(e);
                ObveNiaView2 view = presenter.view;
                if (view != null) {
                    // Unlike selector 6, a lost host gets the no-connection text, and nothing is
                    // sent to Crashlytics; HTTP errors with an expired token show nothing.
                    if (e instanceof UnknownHostException) {
                        view.onMessage(view.getContext().getString(R.string.no_connection));
                    } else if (!(e instanceof HttpException) || !Utils.isAccessOrRefreshTokenExpired(e)) {
                        ObveNiaView2 currentView = presenter.view;
                        currentView.onMessage(currentView.getContext().getString(R.string.server_error));
                    }
                }
                break;
            }
            case 9:
                // Was LoginPresenterImpl.onEventReceived(presenter, event): the app's
                // LoginPresenterImpl has no bus-event handler.
                throw new UnsupportedOperationException("LoginPresenterImpl bus event: no such handler in the tree");
            case 10: {
                BrowsePresenter presenter = (BrowsePresenter) target;
                ContentView view = presenter.view;
                // The emitted value is ignored; the view is refreshed on each emission.
                view.refreshContent();
                break;
            }
            case 11:
                // Was RecentPresenterImpl reloading recent items on a successful SyncContentModel
                // (loadRecent) and passing a ContentUpdateEvent to its view (onContentUpdated);
                // neither member nor the event is in the app.
                throw new UnsupportedOperationException("RecentPresenterImpl sync/content events: members not in the tree");
            case 12: {
                ReviewPresenter presenter = (ReviewPresenter) target;
                // The array needs at least three entries: 0 and 1 go to the timer and 2 to the
                // error display, e.g. {30, 60, 2} calls showTimer(30, 60) and showError(2).
                long[] times = (long[]) object;
                LearnProgressView view = presenter.view;
                if (view != null) {
                    view.showTimer(times[0], times[1]);
                    presenter.view.showError(times[2]);
                }
                break;
            }
            case 13:
                // Was SearchPresenter showing sorted results (SearchResultComparator, setEmptyState,
                // SearchView.showResults); none of these is in the app.
                throw new UnsupportedOperationException("SearchPresenter results: members not in the tree");
            default:
                // Was the language dialog of the other generation's SettingsActivity (getPresenter(),
                // binding.languageSelector, LanguageClickListener); the app's SettingsActivity has
                // none of them.
                throw new UnsupportedOperationException("SettingsActivity language dialog: members not in the tree");
        }
    }
}
