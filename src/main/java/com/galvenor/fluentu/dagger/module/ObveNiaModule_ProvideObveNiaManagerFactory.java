/*
 * Assembles the ObveNiaManager by calling ObveNiaModule.provideObveNiaManager with nine
 * dependencies. This is the manager that the LearnModeModule factories hand to the learn-mode and
 * end-of-session presenters. Six dependencies are resolved when get() runs. The session builder,
 * DaoSession and SpeechFacade are passed as Providers, so the module method decides when, and how
 * often, to obtain them. The result is null-checked before it reaches the component.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObveNiaModule_ProvideObveNiaManagerFactory implements Factory<ObveNiaManager> {
  private final ObveNiaModule module;

  /**
   * Passed on unresolved, so the receiver can ask for a session builder whenever it needs one
   * rather than getting a single instance at construction.
   */
  private final Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider;

  private final Provider<FluencyInteractor> fluencyInteractorProvider;

  private final Provider<VocabInteractor> vocabInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  /**
   * Forwarded as a Provider, unlike in ObveNiaModule_ProvideUserFactory where the session is
   * resolved before the module call.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpeechFacade> speechFacadeProviderProvider;

  private final Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * The constructor only stores references and calls no provider, so building the factory never
   * triggers creation of any dependency.
   */
  public ObveNiaModule_ProvideObveNiaManagerFactory(
      ObveNiaModule module,
      Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider,
      Provider<FluencyInteractor> fluencyInteractorProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechFacadeProviderProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.obveNiaBuilderProvider = obveNiaBuilderProvider;
    this.fluencyInteractorProvider = fluencyInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.contextProvider = contextProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.speechFacadeProviderProvider = speechFacadeProviderProvider;
    this.schoolProgressInteractorProvider = schoolProgressInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ObveNiaManager get() {
    // Arguments must stay in provideObveNiaManager's order, which mixes resolved values with raw
    // Providers. Passing daoSessionProvider.get() instead of daoSessionProvider would force the
    // DaoSession to exist before the manager is built and would no longer compile against the
    // Provider parameter.
    return provideObveNiaManager(module, obveNiaBuilderProvider, fluencyInteractorProvider.get(), vocabInteractorProvider.get(), contextProvider.get(), dailyGoalInteractorProvider.get(), daoSessionProvider, speechFacadeProviderProvider, schoolProgressInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static ObveNiaModule_ProvideObveNiaManagerFactory create(
      ObveNiaModule module,
      Provider<ObveNiaSessionBuilder> obveNiaBuilderProvider,
      Provider<FluencyInteractor> fluencyInteractorProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechFacadeProviderProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ObveNiaModule_ProvideObveNiaManagerFactory(module, obveNiaBuilderProvider, fluencyInteractorProvider, vocabInteractorProvider, contextProvider, dailyGoalInteractorProvider, daoSessionProvider, speechFacadeProviderProvider, schoolProgressInteractorProvider, sharedHelperProvider);
  }

  public static ObveNiaManager provideObveNiaManager(ObveNiaModule instance, Provider<ObveNiaSessionBuilder> obveNiaBuilder, FluencyInteractor fluencyInteractor, VocabInteractor vocabInteractor, Context context, DailyGoalInteractor dailyGoalInteractor, Provider<DaoSession> daoSession, Provider<SpeechFacade> speechFacadeProvider, ISchoolProgressInteractor schoolProgressInteractor, SharedHelper sharedHelper) {
    // A null manager from the module is reported as a NullPointerException, so dependents of
    // ObveNiaManager never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideObveNiaManager(obveNiaBuilder, fluencyInteractor, vocabInteractor, context, dailyGoalInteractor, daoSession, speechFacadeProvider, schoolProgressInteractor, sharedHelper));
  }
}
