/*
 * Declares a DailyGoalScope component built over ApplicationComponent and DailyGoalModule, whose
 * single entry point fills an AchievementsFragment's injected members.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.DailyGoalScope;
import com.galvenor.fluentu.dagger.module.DailyGoalModule;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment;

import dagger.Component;

@DailyGoalScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = DailyGoalModule.class
)
public interface DailyGoalComponent {
  void inject(AchievementsFragment fragment);
}
