/*
 * Declares the dagger.android injectors for the app's activities. Each abstract method names an
 * activity and the modules its injector subcomponent installs. Dagger turns every method into a
 * nested module with a subcomponent and a class-keyed map entry, like the ActivityBuilder_Bind
 * classes that follow. When an activity is injected through dagger.android, its runtime class
 * selects the matching factory. That factory builds a fresh subcomponent over the enclosing
 * component's graph and injects the activity. An activity with no method here cannot be injected
 * that way.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.free_trial.FreeTrialSplashActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module only takes effect once a component includes it; the modules listed below then
 * resolve their dependencies against that component. Listing the same activity in two methods
 * would put two entries under one map key, which Dagger rejects when it builds the graph.
 */
@Module
public abstract class ActivityBuilder {

    /**
     * StartModule backs both start activities, yet each gets its own subcomponent, so objects
     * built from it are not shared between them.
     */
    @ContributesAndroidInjector(modules = StartModule.class)
    abstract StartTabHostActivity bindStartTabHostActivity();

    @ContributesAndroidInjector(modules = StartModule.class)
    abstract StartActivity bindStartEmptyActivity();

    /**
     * YoutubeModule also appears in YoutubeComponent, but the subcomponent made here is a separate
     * graph from that component, so the two do not share instances.
     */
    @ContributesAndroidInjector(modules = YoutubeModule.class)
    abstract PlayerBaseActivity bindPlayerBaseActivity();

    /**
     * Method names only set the names of the matching nested modules, such as
     * ActivityBuilder_BindDealsActivity; nothing calls these methods directly.
     */
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity bindLoginActivityChineseLanguageActivity();

    /**
     * UpdatingActivity, MenuActivity and FiltersActivity all draw on SyncModule, so a change there
     * affects all three injectors.
     */
    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract UpdatingActivity bindUpdatingActivity();

    @ContributesAndroidInjector(modules = SignUpModule.class)
    abstract SignEmailActivity bindSignEmailActivity();

    @ContributesAndroidInjector(modules = SignUpModule.class)
    abstract SignPasswordActivity bindSignPasswordActivity();

    /**
     * SettingsModule is installed for eleven activities across the signup, settings and help
     * screens, so changing a binding there changes what every one of them receives.
     */
    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract QuestionsActivity bindQuestionsActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsQuizActivity bindSettingsQuizActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SelectLevelActivity bindSelectLevelActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SelectDailyReminderActivity bindDailyReminderActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SelectDailyGoalActivity bindSelectDailyGoalActivity();

    /**
     * DailyGoalModule is installed for this activity alone.
     */
    @ContributesAndroidInjector(modules = DailyGoalModule.class)
    abstract DailyGoalActivity bindDailyGoalActivity();

    /**
     * BrowseModule serves both the genre selection and the search screens.
     */
    @ContributesAndroidInjector(modules = BrowseModule.class)
    abstract SelectGenresActivity bindGenresActivity();

    @ContributesAndroidInjector(modules = BrowseModule.class)
    abstract SearchActivity bindSearchActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract PopularContentActivity bindPopularContentActivity();

    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract MenuActivity bindMenuActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsNotificationsActivity bindSettingsNotificationsActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsQuestionsTypesActivity bindSettingsQuestionsTypesActivity();

    @ContributesAndroidInjector(modules = SyncModule.class)
    abstract FiltersActivity bindFiltersActivity();

    @ContributesAndroidInjector(modules = ContentCompleteModule.class)
    abstract ContentCompleteActivity bindContentCompleteActivity();

    @ContributesAndroidInjector(modules = ContentCompleteModule.class)
    abstract CourseCompleteActivity bindCourseCompleteActivity();

    /**
     * InbetweenModule is the most widely shared module after SettingsModule: it serves the five
     * inbetween activities plus ContentDetailActivity and AlreadyKnownActivity.
     */
    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract InbetweenContentActivity bindInbetweenContentActivity();

    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract InbetweenFlashcardActivity bindInbetweenFlashcardActivity();

    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract InbetweenCourseActivity bindInbetweenCourseActivity();

    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract InbetweenMyVocabActivity bindInbetweenMyVocabActivity();

    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract InbetweenRfrSetActivity bindInbetweenRfrSetActivityInbetweenContentActivity();

    @ContributesAndroidInjector(modules = CheatModeModule.class)
    abstract CheatModeActivity bindCheatModeActivity();

    @ContributesAndroidInjector(modules = CheatModeModule.class)
    abstract CheatModeDetailActivity bindCheatModeDetailActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsSoundActivity bindSettingsSoundActivity();

    /**
     * PricingModule backs both the pricing and the deals screens.
     */
    @ContributesAndroidInjector(modules = PricingModule.class)
    abstract PricingActivity bindPricingActivity();

    @ContributesAndroidInjector(modules = PricingModule.class)
    abstract DealsActivity bindDealsActivity();

    /**
     * LearnModeModule backs the three end-of-session screens, each through its own subcomponent.
     */
    @ContributesAndroidInjector(modules = LearnModeModule.class)
    abstract EndOfSessionActivity bindEndOfSessionActivity();

    @ContributesAndroidInjector(modules = LearnModeModule.class)
    abstract EndOfSessionRfrActivity bindEndOfSessionRfrActivity();

    @ContributesAndroidInjector(modules = LearnModeModule.class)
    abstract EndOfSessionMyVocabActivity bindEndOfSessionMyVocabActivity();

    /**
     * The order of methods has no effect on injection, so this InbetweenModule entry behaves the
     * same as the ones grouped above.
     */
    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract ContentDetailActivity bindContentDetailActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract HelpActivity bindHelpActivity();

    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract ChineseLanguageActivity bindChineseLanguageActivity();

    @ContributesAndroidInjector(modules = InbetweenModule.class)
    abstract AlreadyKnownActivity bindAlreadyKnownActivity();

    /**
     * With no modules listed, this activity's subcomponent offers only the enclosing component's
     * bindings plus the activity instance itself.
     */
    @ContributesAndroidInjector
    abstract FreeTrialSplashActivity bindFreeTrialSplashActivity();

}
