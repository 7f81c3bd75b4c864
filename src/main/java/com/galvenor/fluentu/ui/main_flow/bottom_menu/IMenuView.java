/*
 * Operations the presenter can invoke on the bottom-menu screen: loading indicators, navigation to
 * goal, level, content, course and streak-recovery screens, and refreshes through MenuDataModel.
 * It also exposes Context access and course visibility queries.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import android.content.Context;

import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;

public interface IMenuView extends BaseView {

    void showLoading();

    void dismissLoading();

    void showSelectDailyGoalScreen();

    void navigateToBestContent(BestContent bestContent);

    void navigateToContentInbetween(NewContentLink contentLink);

    void showObreFenScreen();

    void showLevelScreen(String langCode);

    void updateScreenData(MenuDataModel menuDataModel);

    Context getContext();

    Context provideContext();

    void updateCoursesAvailability(boolean availability);

    boolean getCoursesVisibility();

    void navigateToCourses();

    void openNextMenuItemAfterCourse();

    void showStreakRecovery();
}
