/*
 * Contract the bottom-menu screen uses to drive its presenter: lifecycle, tracking, sync and
 * user-loading calls, plus queries the view reads back, such as user name, beginner status and
 * recommendation availability.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import com.galvenor.fluentu.ui.Presenter;

public interface IBottomMenuPresenter extends Presenter<IMenuView> {

    void onResume();

    void checkRedirectToContent();

    void trackCourseViewed();

    void trackExploreViewed();

    void trackMyContentViewed();

    void trackAppearEvent();

    void syncData();

    void loadUser(boolean signUpFlow, boolean skipPresetStep);

    boolean isBeginner();

    boolean isRecomendedAvailable();

    boolean isRecommendAvailableOnExplore();

    void checkStreakRecovery();

    String getUserName();

    void processUserLevelUpdate(int level);
}
