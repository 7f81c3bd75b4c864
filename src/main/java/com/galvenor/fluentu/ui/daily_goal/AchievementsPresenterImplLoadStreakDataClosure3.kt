/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.galvenor.fluentu.ui.daily_goal

internal object AchievementsPresenterImplLoadStreakDataClosure3 : Function1<Throwable, Unit>
{
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
