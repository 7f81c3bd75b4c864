/*
 * Declares SettingsScope entry points, backed by SettingsModule and ApplicationComponent, for the
 * settings activity and presenter, the language selection activity, and the review prompts: two
 * dialogs and ReviewAppPresenter.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.SettingsScope;
import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.ui.review.FeedbackAlertDialog;
import com.galvenor.fluentu.ui.review.ReviewAlertDialog;
import com.galvenor.fluentu.ui.review.ReviewAppPresenter;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.select_lang.SelectLanguageActivity;

import dagger.Component;

@SettingsScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = SettingsModule.class
)
public interface SettingsComponent {
  void inject(SettingsActivity activity);

  void inject(FeedbackAlertDialog feedbackAlertDialog);

  void inject(ReviewAlertDialog reviewAlertDialog);

  void inject(ReviewAppPresenter reviewAppPresenter);

  void inject(SettingsPresenterImpl presenter);

  /**
   * SelectLanguageActivity lives in the sign-up package yet is injected through this settings
   * component, so it receives this component's bindings.
   */
  void inject(SelectLanguageActivity activity);
}
