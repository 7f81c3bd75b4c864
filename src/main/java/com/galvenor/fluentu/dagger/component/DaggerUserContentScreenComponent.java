/*
 * Builds the view model factory for the user content screen from seven objects supplied up front.
 * The Builder stores each one, rejects null immediately and refuses to build until all seven are
 * set. The component then wraps them in constant Providers and chains factories from the filters
 * data source and the content interactor up to UserContentViewModel. viewModelFactory() exposes
 * that chain as a map from class to Provider, and one UserContentInteractorImpl is shared by all
 * view models from a single component.
 */
package com.galvenor.fluentu.dagger.component;

import androidx.lifecycle.ViewModel;

import com.galvenor.fluentu.dagger.ViewModelFactory;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource_Factory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.mycontent.IUserContentInteractor;
import com.galvenor.fluentu.interactors.mycontent.UserContentInteractorImpl;
import com.galvenor.fluentu.interactors.mycontent.UserContentInteractorImpl_Factory;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.viewmodels.UserContentViewModel;
import com.galvenor.fluentu.viewmodels.UserContentViewModel_Factory;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerUserContentScreenComponent {
  private DaggerUserContentScreenComponent() {
  }

  /**
   * Returns the interface type, so callers reach this private Builder only through the
   * UserContentScreenComponent.Builder contract.
   */
  public static UserContentScreenComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UserContentScreenComponent.Builder {
    private DaoSession database;

    private RxBus rxBus;

    private ImageUrlBuilder imageBuilder;

    private IAccessCheckInteractor accessCheckInteractor;

    private SharedHelper sharedHelper;

    private UserVocabRFRInteractor vocabRfrInteractor;

    private EventsInteractor eventsInteractor;

    @Override
    public Builder database(DaoSession database) {
      this.database = Preconditions.checkNotNull(database);
      return this;
    }

    @Override
    public Builder rxBus(RxBus rxBus) {
      this.rxBus = Preconditions.checkNotNull(rxBus);
      return this;
    }

    @Override
    public Builder imageBuilder(ImageUrlBuilder imageBuilder) {
      this.imageBuilder = Preconditions.checkNotNull(imageBuilder);
      return this;
    }

    @Override
    public Builder accessCheckInteractor(IAccessCheckInteractor accessCheckInteractor) {
      this.accessCheckInteractor = Preconditions.checkNotNull(accessCheckInteractor);
      return this;
    }

    @Override
    public Builder sharedHelper(SharedHelper sharedHelper) {
      this.sharedHelper = Preconditions.checkNotNull(sharedHelper);
      return this;
    }

    @Override
    public Builder vocabRfrInteractor(UserVocabRFRInteractor vocabRfrInteractor) {
      this.vocabRfrInteractor = Preconditions.checkNotNull(vocabRfrInteractor);
      return this;
    }

    @Override
    public Builder eventsInteractor(EventsInteractor eventsInteractor) {
      this.eventsInteractor = Preconditions.checkNotNull(eventsInteractor);
      return this;
    }

    @Override
    public UserContentScreenComponent build() {
      // The checks run in sequence, and the first missing value throws IllegalStateException
      // naming its type; the order only decides which missing value gets reported.
      Preconditions.checkBuilderRequirement(database, DaoSession.class);
      Preconditions.checkBuilderRequirement(rxBus, RxBus.class);
      Preconditions.checkBuilderRequirement(imageBuilder, ImageUrlBuilder.class);
      Preconditions.checkBuilderRequirement(accessCheckInteractor, IAccessCheckInteractor.class);
      Preconditions.checkBuilderRequirement(sharedHelper, SharedHelper.class);
      Preconditions.checkBuilderRequirement(vocabRfrInteractor, UserVocabRFRInteractor.class);
      Preconditions.checkBuilderRequirement(eventsInteractor, EventsInteractor.class);
      return new UserContentScreenComponentImpl(database, rxBus, imageBuilder, accessCheckInteractor, sharedHelper, vocabRfrInteractor, eventsInteractor);
    }
  }

  private static final class UserContentScreenComponentImpl implements UserContentScreenComponent {
    private final UserContentScreenComponentImpl userContentScreenComponentImpl = this;

    private Provider<DaoSession> databaseProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    private Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

    private Provider<ImageUrlBuilder> imageBuilderProvider;

    private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

    private Provider<UserVocabRFRInteractor> vocabRfrInteractorProvider;

    private Provider<UserContentInteractorImpl> userContentInteractorImplProvider;

    private Provider<IUserContentInteractor> userContentInteractorProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<EventsInteractor> eventsInteractorProvider;

    private Provider<UserContentViewModel> userContentViewModelProvider;

    /**
     * The parameters are not kept in fields; they live only inside the InstanceFactory providers
     * created in initialize().
     */
    private UserContentScreenComponentImpl(DaoSession databaseParam, RxBus rxBusParam,
        ImageUrlBuilder imageBuilderParam, IAccessCheckInteractor accessCheckInteractorParam,
        SharedHelper sharedHelperParam, UserVocabRFRInteractor vocabRfrInteractorParam,
        EventsInteractor eventsInteractorParam) {

      initialize(databaseParam, rxBusParam, imageBuilderParam, accessCheckInteractorParam, sharedHelperParam, vocabRfrInteractorParam, eventsInteractorParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a one-entry map keyed by UserContentViewModel.class. The raw Provider cast is
      // needed because Provider<UserContentViewModel> is not a Provider<ViewModel> under Java
      // generics, though the values it yields are still ViewModels.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(UserContentViewModel.class, (Provider) userContentViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaoSession databaseParam, final RxBus rxBusParam,
        final ImageUrlBuilder imageBuilderParam,
        final IAccessCheckInteractor accessCheckInteractorParam,
        final SharedHelper sharedHelperParam, final UserVocabRFRInteractor vocabRfrInteractorParam,
        final EventsInteractor eventsInteractorParam) {
      // InstanceFactory wraps a supplied object so that every get() returns that same instance.
      this.databaseProvider = InstanceFactory.create(databaseParam);
      this.sharedHelperProvider = InstanceFactory.create(sharedHelperParam);
      // Statement order matters throughout this method: each factory captures the provider fields
      // passed to it, so every provider must be assigned before the line that uses it. For
      // example, the database and shared helper providers must exist before the filters data
      // source provider.
      this.filtersLocalDataSourceProvider = FiltersLocalDataSource_Factory.create(databaseProvider, sharedHelperProvider);
      this.imageBuilderProvider = InstanceFactory.create(imageBuilderParam);
      this.accessCheckInteractorProvider = InstanceFactory.create(accessCheckInteractorParam);
      this.vocabRfrInteractorProvider = InstanceFactory.create(vocabRfrInteractorParam);
      // This factory is typed to UserContentInteractorImpl; the next line exposes it as
      // IUserContentInteractor.
      this.userContentInteractorImplProvider = UserContentInteractorImpl_Factory.create(databaseProvider, imageBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider, vocabRfrInteractorProvider);
      // DoubleCheck.provider caches the first instance, so every view model from this component
      // receives the same interactor. The raw cast bridges the implementation type to the
      // interface type.
      this.userContentInteractorProvider = DoubleCheck.provider((Provider) userContentInteractorImplProvider);
      this.rxBusProvider = InstanceFactory.create(rxBusParam);
      this.eventsInteractorProvider = InstanceFactory.create(eventsInteractorParam);
      // Not wrapped in DoubleCheck, so the component adds no reuse of view models or of the
      // filters data source across get() calls.
      this.userContentViewModelProvider = UserContentViewModel_Factory.create(filtersLocalDataSourceProvider, userContentInteractorProvider, rxBusProvider, eventsInteractorProvider);
    }

    @Override
    public ViewModelFactory viewModelFactory() {
      // Creates a new ViewModelFactory and a new map on each call, but both draw on the same
      // providers, so the cached interactor is still shared.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
