package com.galvenor.fluentu.dagger.component;

import android.app.Application;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDealsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindGenresActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindHelpActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenFlashcardActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindLoginActivityChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindMenuActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPricingActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindQuestionsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectLevelActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsNotificationsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsQuestionsTypesActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsSoundActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignEmailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignPasswordActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartEmptyActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartTabHostActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindUpdatingActivity;
import com.galvenor.fluentu.dagger.module.AppModule;
import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import dagger.internal.Preconditions;

/*
 * Factory classes that create each activity subcomponent, plus the builder that assembles
 * the application component.
 */
public final class DaggerApplicationComponent {
  /**
   * Every factory in this class follows the same shape. It keeps the application component it was
   * made with, rejects a null activity, and returns a new subcomponent bound to that one activity.
   * Scoped state therefore lives only as long as that subcomponent.
   */
  private static final class InbetweenFlashcardActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenFlashcardActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent create(
        InbetweenFlashcardActivity instance) {
      // A null activity throws a NullPointerException here, before any subcomponent exists, so a
      // subcomponent is never bound to a null activity. The same check opens every create method
      // below.
      Preconditions.checkNotNull(instance);
      // No module argument is passed, so this subcomponent gets everything it needs from the
      // application component or from the activity itself.
      return new InbetweenFlashcardActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class InbetweenMyVocabActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenMyVocabActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent create(
        InbetweenMyVocabActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenMyVocabActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Although the builder's name mentions InbetweenContentActivity, this factory accepts only an
   * InbetweenRfrSetActivity. InbetweenContentActivity has its own separate factory further down.
   */
  private static final class InbetweenRfrSetActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenRfrSetActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent create(
        InbetweenRfrSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenRfrSetActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class ContentDetailActivitySubcomponentFactory implements ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentDetailActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent create(
        ContentDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContentDetailActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class InbetweenContentActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenContentActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent create(
        InbetweenContentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenContentActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class MenuActivitySubcomponentFactory implements ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private MenuActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent create(MenuActivity instance) {
      Preconditions.checkNotNull(instance);
      // Each MenuActivity subcomponent gets its own new SyncModule, so nothing held by that module
      // instance is shared between two MenuActivity instances or with UpdatingActivity.
      return new MenuActivitySubcomponentImpl(applicationComponentImpl, new SyncModule(), instance);
    }
  }

  private static final class UpdatingActivitySubcomponentFactory implements ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private UpdatingActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent create(UpdatingActivity instance) {
      Preconditions.checkNotNull(instance);
      // Like MenuActivity, this gets a new SyncModule on every call, so two subcomponents never
      // share one module instance.
      return new UpdatingActivitySubcomponentImpl(applicationComponentImpl, new SyncModule(), instance);
    }
  }

  /**
   * The builder's name mentions ChineseLanguageActivity, but this factory accepts only a
   * LoginActivity. ChineseLanguageActivity has its own factory.
   */
  private static final class LoginActivitySubcomponentFactory implements ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private LoginActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class SettingsSoundActivitySubcomponentFactory implements ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsSoundActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent create(
        SettingsSoundActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsSoundActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class SettingsNotificationsActivitySubcomponentFactory implements ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsNotificationsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent create(
        SettingsNotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new SettingsModule is built for each subcomponent. The settings, signup questions, daily
      // goal, level, Chinese language and help screens all follow this pattern, so none of them
      // shares a module instance with another.
      return new SettingsNotificationsActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class SettingsQuestionsTypesActivitySubcomponentFactory implements ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsQuestionsTypesActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent create(
        SettingsQuestionsTypesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsQuestionsTypesActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class QuestionsActivitySubcomponentFactory implements ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private QuestionsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent create(QuestionsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new QuestionsActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class SelectDailyGoalActivitySubcomponentFactory implements ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectDailyGoalActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent create(
        SelectDailyGoalActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectDailyGoalActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class ChineseLanguageActivitySubcomponentFactory implements ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ChineseLanguageActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent create(
        ChineseLanguageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChineseLanguageActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class HelpActivitySubcomponentFactory implements ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private HelpActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent create(HelpActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HelpActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  private static final class SelectLevelActivitySubcomponentFactory implements ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectLevelActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent create(
        SelectLevelActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLevelActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * The builder is named for genres, while the instance type accepted here is
   * SelectGenresActivity.
   */
  private static final class SelectGenresActivitySubcomponentFactory implements ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectGenresActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent create(
        SelectGenresActivity instance) {
      Preconditions.checkNotNull(instance);
      // Only the genres screen receives a BrowseModule, and a new one is made on every call.
      return new SelectGenresActivitySubcomponentImpl(applicationComponentImpl, new BrowseModule(), instance);
    }
  }

  private static final class SignPasswordActivitySubcomponentFactory implements ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignPasswordActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent create(
        SignPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignPasswordActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class SignEmailActivitySubcomponentFactory implements ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignEmailActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent create(SignEmailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignEmailActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class StartTabHostActivitySubcomponentFactory implements ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartTabHostActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent create(
        StartTabHostActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StartTabHostActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * The builder is named for an empty start screen, but the activity type accepted here is
   * StartActivity.
   */
  private static final class StartActivitySubcomponentFactory implements ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent create(StartActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StartActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class DealsActivitySubcomponentFactory implements ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DealsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent create(DealsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DealsActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class PricingActivitySubcomponentFactory implements ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PricingActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent create(PricingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PricingActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class DailyGoalActivitySubcomponentFactory implements ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DailyGoalActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent create(
        DailyGoalActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DailyGoalActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Collects the one runtime value the graph needs, the Application. Calling application() again
   * replaces the earlier value, and each build() call returns a new, independent
   * ApplicationComponentImpl.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected as soon as it is passed in, so the field is either unset or
      // non-null; build() relies on that and only has to check for the unset case.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Fails with an IllegalStateException naming Application when application() was never
      // called, so a missing binding shows up at build time instead of as a null deep inside the
      // graph.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module except the application is created here with its no-argument constructor, so
      // build() never accepts a caller-supplied module; changing how one is configured means
      // changing this line.
      return new ApplicationComponentImpl(new AppModule(), new NetworkModule(), new DBModule(), new ObveNiaModule(), new InteractorModule(), application);
    }
  }
}
