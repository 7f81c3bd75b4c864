/*
 * Callback the day adapter invokes when a goal-state image animation finishes.
 */
package com.galvenor.fluentu.ui.daily_goal

interface StreakUpdateListener {
    fun onImageAnimationEnd()
}
