/*
 * Routes the recovery view's cancel and restore clicks to the presenter, showing progress first
 * and dismissing the tooltip afterwards.
 */
package com.galvenor.fluentu.ui.daily_goal

class AchievementsFragmentHandlerClosure internal constructor(private val fragment: AchievementsFragment) :
    StreakRecoveryView.OnRestoreListener {

    override fun onCancelClick() {
        fragment.showProgress()
        fragment.presenter.cancelRestoreStreak()
        fragment.dismissTooltip()
    }

    override fun onRestoreClick() {
        fragment.showProgress()
        fragment.presenter.restoreStreak()
        fragment.dismissTooltip()
    }
}
