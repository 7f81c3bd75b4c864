/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.galvenor.fluentu.ui.daily_goal

internal object AchievementsPresenterImplLoadDataClosure2 : Function1<Throwable, Unit>
{
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
