/*
 * Holds the display values for the bottom menu: profile image, points, streak and language icon.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu

data class MenuDataModel(val profileImageUrl: String?, val dailyPoints: String?, val streak: String?, val langImageRes : Int)
