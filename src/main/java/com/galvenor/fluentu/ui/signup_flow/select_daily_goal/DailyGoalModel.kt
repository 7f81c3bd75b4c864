package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

/**
 * One daily-goal choice of the goal lists: its title ("10 mins a day"), the points it stands for,
 * whether it is the chosen one and its minutes.
 */
class DailyGoalModel(var frequency: String, var points: Int, var isChoosed: Boolean, var minutes: Int)
