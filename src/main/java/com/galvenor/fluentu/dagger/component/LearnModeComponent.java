/*
 * Declares the learn-mode injection entry points under LearnScope, resolved from LearnModeModule
 * and ApplicationComponent: the hosting LearnModeActivity, nine question and card fragments, and
 * three end-of-session presenters.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.LearnScope;
import com.galvenor.fluentu.dagger.module.LearnModeModule;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdFragment;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenterImpl;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.wq2.WordQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.wq3.WordQuestionThirdFragment;

import dagger.Component;

@LearnScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = LearnModeModule.class
)
public interface LearnModeComponent {
  /**
   * Any binding marked LearnScope is created once per component instance, so the activity and
   * fragments injected through the same instance share those objects.
   */
  void inject(LearnModeActivity activity);

  /**
   * Each fragment type needs its own overload because members are resolved from the declared
   * parameter type; a question fragment not listed here cannot be injected through this component.
   */
  void inject(CaptionQuestionFirstFragment fragment);

  void inject(CaptionQuestionSecondFragment fragment);

  void inject(CaptionQuestionThirdFragment fragment);

  void inject(EndOfSessionMyVocabPresenterImpl presenter);

  void inject(EndOfSessionPresenterImpl presenter);

  void inject(EndOfSessionRfrPresenterImpl presenter);

  void inject(SCQuestionFragment fragment);

  void inject(SWQuestionFragment fragment);

  void inject(WordCardFragment fragment);

  void inject(WordQuestionFirstFragment fragment);

  void inject(WordQuestionSecondFragment fragment);

  void inject(WordQuestionThirdFragment fragment);
}
