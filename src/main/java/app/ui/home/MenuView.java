/*
 * Callbacks the menu presenter drives: screens to show, items to open and state to set. It also
 * supplies isDailyGoalMet and getHostContext, which the presenter reads for its decisions and for
 * string resources.
 */
package app.ui.home;

import android.content.Context;

import app.base.MessageListener;

import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;

public interface MenuView
        extends MessageListener {

    void setUserIdentity(String email);

    void showFirstLevelSetup(String language);

    void openContinueItem(NewContentLink content);

    void showDailyGoalSetup();

    void showOnboardingStep();

    void resetContent();

    void showCoursesScreen();

    void openCourseSelection();

    void setHasCourseProgress(boolean hasCourse);

    boolean isDailyGoalMet();

    void showPremiumBanner();

    void refreshContent();

    Context getContext();

    Context getHostContext();

}
