/*
 * Declares what a daily goal screen must provide: showing progress, score, streak, title and day
 * cells, toggling a progress indicator, and playing the goal sound. It also covers moving on to a
 * quiz, next content, a game, pricing or a browser. The boolean queries tell the caller which flow
 * opened the screen.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.content.Context

import com.galvenor.fluentu.ui.BaseView

interface DailyGoalView : BaseView {

    fun exit()

    fun showProgressAndDays(progress: Int, progressMax: Int, dayModels: MutableList<DailyGoalDayModel>)

    fun showProgressBuildingObveNia()

    fun hideProgressBuildingObveNia()

    fun setScore(score: Int)

    fun showTitle(title: String?)

    fun showStreakCount(streakCount: Int)

    fun showMessage(message: String)

    fun updateNextButton(quizTitle: String, watchTitle: String, watchNextPriority: Boolean, nextContentTitle: String, imageUrl: String, nextContentId: Long, contentType: String)

    fun continueQuiz()

    fun openNextContent(contentId: Long, contentType: String)

    fun playDailyGoalSound(dailyGoalCompleted: Boolean)

    fun goNext()

    fun openBrowserWithUrl(url: String)

    fun isAfterComplete(): Boolean

    fun startGame()

    fun openPricingActivity()

    /**
     * Implementations may throw IllegalStateException when no context is available, so callers
     * must be ready for it.
     */
    @Throws(IllegalStateException::class)
    fun provideContext(): Context

    fun showNewProgress(progress: Int)

    fun isFromPlaylist(): Boolean

    fun isFromPlayers(): Boolean

    fun isCourse(): Boolean

    fun isAfterCompleteScreens(): Boolean
}
