package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import app.api.ApiClient;
import app.sync.DailyGoalRepository;
import app.sync.VisitorHashListener;

import ads.AdsSource;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import data.api.SettingsInteractor;
import data.api.VocabRepository;

import definitions.DefinitionDataSource;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Provides one of two bindings chosen by caseId. The seven providers are untyped, and what each
 * must yield depends on the case, so the wiring must line up with the casts below.
 */
public final class PlanBuilderFactory implements Factory {

  // Selects which of the two bindings this factory provides.
  public final int caseId;
  public final Object module;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;
  public final Provider sixthProvider;
  public final Provider seventhProvider;

  public PlanBuilderFactory(Object module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int caseId) {
    this.caseId = caseId;
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          // Case 0 needs an AppModule. thirdProvider goes in unresolved and fourthProvider is
          // wrapped by DoubleCheck.lazy; the other five providers are resolved now and cast to RxBus,
          // ApiClient, VisitorHashListener, DailyGoalRepository and AdsSource.
          SettingsInteractor interactor = ((AppModule) module).provideLessonLoader((RxBus) firstProvider.get(), (ApiClient) secondProvider.get(), thirdProvider, DoubleCheck.lazy(fourthProvider), (VisitorHashListener) fifthProvider.get(), (DailyGoalRepository) sixthProvider.get(), (AdsSource) seventhProvider.get());
          Preconditions.checkNotNullFromProvides(interactor);
          return interactor;
        }
      default:
        {
          // Any other caseId needs a ObveNiaModule, and all seven providers are resolved now; a
          // provider of the wrong type fails here with a ClassCastException.
          ObveNiaSessionBuilder builder = ((ObveNiaModule) module).provideObveNiaSessionBuilder((DaoSession) firstProvider.get(), (DefinitionDataSource) secondProvider.get(), (List) thirdProvider.get(), (Map) fourthProvider.get(), (FakeDefinitionBuilder) fifthProvider.get(), (VocabRepository) sixthProvider.get(), (SyncCaptionsInteractor) seventhProvider.get());
          Preconditions.checkNotNullFromProvides(builder);
          return builder;
        }
    }
  }
}
