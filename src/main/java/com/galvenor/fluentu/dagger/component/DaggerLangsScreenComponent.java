/*
 * Builds the object graph for the languages screen. The builder collects six external objects and
 * rejects nulls. The component wraps each one in a provider and chains factories from a token
 * interactor through a languages repository and interactor up to LangViewModel. The only thing
 * callers get back is a ViewModelFactory backed by a one-entry map from LangViewModel to its
 * provider. Of the shown providers, only the languages interactor is wrapped in DoubleCheck, so it
 * is built once per component and reused.
 */
package com.galvenor.fluentu.dagger.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.galvenor.fluentu.dagger.ViewModelFactory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ILangsInteractor;
import com.galvenor.fluentu.interactors.LangsInteractor;
import com.galvenor.fluentu.interactors.LangsInteractor_Factory;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.repository.LangsRepository;
import com.galvenor.fluentu.repository.LangsRepository_Factory;
import com.galvenor.fluentu.ui.langs.LangViewModel;
import com.galvenor.fluentu.ui.langs.LangViewModel_Factory;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLangsScreenComponent {
  private DaggerLangsScreenComponent() {
  }

  // Each call returns a new, empty builder, so all six setters must be called on it before build.
  public static LangsScreenComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LangsScreenComponent.Builder {
    private DaoSession database;

    private SharedHelper sharedHelper;

    private Context context;

    private RestClient restClient;

    private RxBus rxBus;

    private SettingsInteractor settingsInteractor;

    @Override
    public Builder database(DaoSession database) {
      // Each setter rejects null at once with a NullPointerException. Calling a setter twice keeps
      // only the last value.
      this.database = Preconditions.checkNotNull(database);
      return this;
    }

    @Override
    public Builder sharedHelper(SharedHelper sharedHelper) {
      this.sharedHelper = Preconditions.checkNotNull(sharedHelper);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder restClient(RestClient restClient) {
      this.restClient = Preconditions.checkNotNull(restClient);
      return this;
    }

    @Override
    public Builder rxBus(RxBus rxBus) {
      this.rxBus = Preconditions.checkNotNull(rxBus);
      return this;
    }

    @Override
    public Builder settingsInteractor(SettingsInteractor settingsInteractor) {
      this.settingsInteractor = Preconditions.checkNotNull(settingsInteractor);
      return this;
    }

    @Override
    public LangsScreenComponent build() {
      // Checks every dependency in turn. The first one never set makes build throw an exception
      // naming its type, before any graph is created.
      Preconditions.checkBuilderRequirement(database, DaoSession.class);
      Preconditions.checkBuilderRequirement(sharedHelper, SharedHelper.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(restClient, RestClient.class);
      Preconditions.checkBuilderRequirement(rxBus, RxBus.class);
      Preconditions.checkBuilderRequirement(settingsInteractor, SettingsInteractor.class);
      return new LangsScreenComponentImpl(database, sharedHelper, context, restClient, rxBus, settingsInteractor);
    }
  }

  private static final class LangsScreenComponentImpl implements LangsScreenComponent {
    private final LangsScreenComponentImpl langsScreenComponentImpl = this;

    private Provider<RestClient> restClientProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    private Provider<TokenInteractor> tokenInteractorProvider;

    private Provider<DaoSession> databaseProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<LangsRepository> langsRepositoryProvider;

    private Provider<LangsInteractor> langsInteractorProvider;

    private Provider<ILangsInteractor> langsInteractorProvider2;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<LangViewModel> langViewModelProvider;

    private LangsScreenComponentImpl(DaoSession databaseParam, SharedHelper sharedHelperParam,
        Context contextParam, RestClient restClientParam, RxBus rxBusParam,
        SettingsInteractor settingsInteractorParam) {

      // All provider fields stay null until this runs, so it must finish in the constructor before
      // viewModelFactory can be used.
      initialize(databaseParam, sharedHelperParam, contextParam, restClientParam, rxBusParam, settingsInteractorParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast is needed because a Provider of LangViewModel is not a Provider of ViewModel
      // in Java generics. With only this entry, the returned factory can serve LangViewModel
      // alone.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LangViewModel.class, (Provider) langViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaoSession databaseParam, final SharedHelper sharedHelperParam,
        final Context contextParam, final RestClient restClientParam, final RxBus rxBusParam,
        final SettingsInteractor settingsInteractorParam) {
      // Order matters here because each factory captures provider fields that must already be
      // assigned. For example, the token provider needs the rest client and shared helper
      // providers, and the repository provider needs the token provider in turn.
      this.restClientProvider = InstanceFactory.create(restClientParam);
      this.sharedHelperProvider = InstanceFactory.create(sharedHelperParam);
      this.tokenInteractorProvider = TokenInteractor_Factory.create(restClientProvider, sharedHelperProvider);
      this.databaseProvider = InstanceFactory.create(databaseParam);
      this.rxBusProvider = InstanceFactory.create(rxBusParam);
      this.langsRepositoryProvider = LangsRepository_Factory.create(restClientProvider, sharedHelperProvider, tokenInteractorProvider, databaseProvider, rxBusProvider);
      this.langsInteractorProvider = LangsInteractor_Factory.create(langsRepositoryProvider);
      // DoubleCheck caches the first LangsInteractor it gets and returns that same instance on
      // every later call. The raw cast exposes it as ILangsInteractor, the type the view model
      // factory takes.
      this.langsInteractorProvider2 = DoubleCheck.provider((Provider) langsInteractorProvider);
      this.settingsInteractorProvider = InstanceFactory.create(settingsInteractorParam);
      // Each LangViewModel gets the cached languages interactor and the settings interactor passed
      // to the builder.
      this.langViewModelProvider = LangViewModel_Factory.create(langsInteractorProvider2, settingsInteractorProvider);
    }

    @Override
    public ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is made on each call, but they all share the same provider objects,
      // so the cached interactor is shared by them too.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
