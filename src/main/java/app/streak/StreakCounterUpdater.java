/*
 * Takes an emitted Integer, hides the home view's loading indicator, and finishes by showing that
 * value alongside the interactor's current streak-day count.
 */
package app.streak;

import io.reactivex.functions.Consumer;
import app.util.AppPreferences;

public final class StreakCounterUpdater implements Consumer {
    public final HomePresenter presenter;
    public final int oldGoal;
    public final int newGoal;

    public StreakCounterUpdater(HomePresenter presenter, int oldGoal, int newGoal) {
        this.presenter = presenter;
        this.oldGoal = oldGoal;
        this.newGoal = newGoal;
    }

    @Override
    public final void accept(Object obj) {
        HomePresenter homePresenter = this.presenter;
        Integer integer = (Integer) obj;
        // Nothing checks the view first, so a null view throws NullPointerException here.
        homePresenter.view.hideLoading();
        // The calendar is refreshed only when the old goal strictly exceeds the new one; the
        // streak is always updated.
        if (this.oldGoal > this.newGoal) {
            homePresenter.view.showPrompt(homePresenter.interactor.buildStreakCalendar(),
                    AppPreferences.getInstance().preferences.getBoolean("streak_freeze_bought", false));
        }
        homePresenter.view.showStreak(integer, homePresenter.interactor.getStreakDays());
    }
}
