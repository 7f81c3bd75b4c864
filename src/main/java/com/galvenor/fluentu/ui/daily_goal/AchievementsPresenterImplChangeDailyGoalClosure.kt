/*
 * Ignores the response; when prevDailyGoal exceeds points, for example 50 against 20, updates the
 * daily calendar with points, otherwise does nothing.
 */
package com.galvenor.fluentu.ui.daily_goal

import com.galvenor.fluentu.net.models.UserResponseModel

internal class AchievementsPresenterImplChangeDailyGoalClosure(
    private val prevDailyGoal: Int,
    private val points: Int,
    private val presenter: AchievementsPresenterImpl
) : Function1<UserResponseModel?, Unit>
{
    override fun invoke(it: UserResponseModel?) {
        if (prevDailyGoal > points)
            presenter.dailyGoalInteractor!!.updateDailyCalendar(points)
    }
}
