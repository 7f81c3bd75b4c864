/*
 * Handles a tap on one entry of the daily-goal choice dialog. The dialog is always dismissed. If
 * the tapped goal is not already chosen, it is marked chosen and, when the presenter has a view
 * and the device is online, the new goal is sent to the repository. The old and new goal values
 * are passed to each stage of the resulting stream.
 */
package app.streak;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import app.mapping.TaskDispatcher;
import app.model.DailyGoalModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import app.util.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.galvenor.fluentu.R;

public final class DailyGoalClickListener implements DialogInterface.OnClickListener {
    public final StreakFragment activity;
    public final List items;

    public DailyGoalClickListener(ArrayList items, StreakFragment fragment) {
        this.items = items;
        this.activity = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.items;
        StreakFragment streakFragment = this.activity;
        int i2 = StreakFragment.STATE_IDLE;
        Intrinsics.checkNotNullParameter(streakFragment, "this$0");
        dialogInterface.dismiss();
        // `i` is the tapped row, so `items` must follow the same order as the dialog's entries.
        DailyGoalModel dailyGoalModel = (DailyGoalModel) list.get(i);
        // Tapping the goal that is already chosen only dismisses the dialog.
        if (!dailyGoalModel.isChosen()) {
            // The goal is marked chosen before the view and network checks, so it stays chosen
            // even when no request is sent.
            dailyGoalModel.setChosen(true);
            HomePresenter homePresenter = (HomePresenter) streakFragment.getPresenter();
            if (homePresenter.view != null) {
                int newGoal = dailyGoalModel.getPoints();
                HashMap hashMap = new HashMap();
                hashMap.put("daily_goal", String.valueOf(newGoal));
                // The current goal is read before the request is made, so every observer below
                // receives both the old and the new value.
                int oldGoal = homePresenter.interactor.getDailyGoal();
                homePresenter.view.showLoading();
                // When offline, the loading indicator is hidden again and a message is shown
                // instead of sending the request.
                if (!TextUtils2.isNetworkAvailable(homePresenter.context)) {
                    homePresenter.view.hideLoading();
                    homePresenter.view.onMessage(homePresenter.context.getString(R.string.no_internet_connection));
                    return;
                }
                // The stream runs DailyGoalUpdater on each response, then flatMaps through
                // TaskDispatcher kind 6, and delivers the result on the main thread. The
                // subscription is kept in `pendingObserver`.
                homePresenter.pendingObserver = (LambdaObserver) homePresenter.repository.sendMarketingData(hashMap, null, null).doOnNext(new DailyGoalUpdater(homePresenter, oldGoal, newGoal)).flatMap(new TaskDispatcher(homePresenter, 6)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreakCounterUpdater(homePresenter, oldGoal, newGoal), new SyncErrorHandler(homePresenter, oldGoal, newGoal));
            }
        }
    }
}
