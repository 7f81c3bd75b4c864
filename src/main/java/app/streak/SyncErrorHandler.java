package app.streak;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import retrofit2.HttpException;

import app.util.AppPreferences;
import com.galvenor.fluentu.R;

/**
 * Logs sync failures and reports them to the user, then still refreshes the streak calendar when
 * the old goal exceeds the new one.
 */
public final class SyncErrorHandler implements Consumer {
    public final HomePresenter presenter;
    public final int oldGoal;
    public final int newGoal;

    public SyncErrorHandler(HomePresenter presenter, int oldGoal, int newGoal) {
        this.presenter = presenter;
        this.oldGoal = oldGoal;
        this.newGoal = newGoal;
    }

    @Override
    public final void accept(Object obj) {
        HomePresenter homePresenter = this.presenter;
        Throwable e = (Throwable) obj;
        Timber.e(e);
        e.printStackTrace();
        // An HTTP error other than 426 hides the loading indicator and shows the generic message.
        if (e instanceof HttpException) {
            // 426: the server requires a newer app version
            if (((HttpException) e).code() == 426) {
                homePresenter.view.hideLoading();
                homePresenter.view.onMessage(homePresenter.context.getString(R.string.app_version_error));
            } else {
                homePresenter.view.hideLoading();
                homePresenter.view.onMessage(homePresenter.context.getString(R.string.server_error));
            }
        } else {
            homePresenter.view.hideLoading();
            homePresenter.view.onMessage(homePresenter.context.getString(R.string.server_error));
            Timber.e(e);
        }
        if (this.oldGoal > this.newGoal) {
            homePresenter.view.showPrompt(homePresenter.interactor.buildStreakCalendar(),
                    AppPreferences.getInstance().preferences.getBoolean("streak_freeze_bought", false));
        }
    }
}
