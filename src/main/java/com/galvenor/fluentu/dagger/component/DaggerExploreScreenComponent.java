/*
 * Assembles the explore screen's view-model factory from six objects supplied through a builder.
 * build requires all six. ExploreScreenComponentImpl then wraps each one as a provider that
 * returns that same object and chains them into providers for the filters data source, the explore
 * interactor and ExploreViewModel. The explore interactor is cached once per component, while the
 * data source and view-model providers are not cached here. viewModelFactory exposes the
 * view-model provider through a one-entry map from class to provider.
 */
package com.galvenor.fluentu.dagger.component;

import androidx.lifecycle.ViewModel;

import com.galvenor.fluentu.dagger.ViewModelFactory;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource_Factory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.explore.ExploreInteractorImpl;
import com.galvenor.fluentu.interactors.explore.ExploreInteractorImpl_Factory;
import com.galvenor.fluentu.interactors.explore.IExploreInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.ui.main_flow.explore.ExploreViewModel;
import com.galvenor.fluentu.ui.main_flow.explore.ExploreViewModel_Factory;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerExploreScreenComponent {
  private DaggerExploreScreenComponent() {}

  /**
   * Returned as the ExploreScreenComponent.Builder interface, since the concrete Builder is
   * private.
   */
  public static ExploreScreenComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ExploreScreenComponent.Builder {
    private DaoSession database;

    private ImageUrlBuilder imageBuilder;

    private IAccessCheckInteractor accessCheckInteractor;

    private SharedHelper sharedHelper;

    private RxBus rxBus;

    private EventsInteractor eventsInteractor;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException, and calling it again replaces
     * the stored value.
     */
    @Override
    public Builder database(DaoSession database) {
      this.database = Preconditions.checkNotNull(database);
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
    public Builder rxBus(RxBus rxBus) {
      this.rxBus = Preconditions.checkNotNull(rxBus);
      return this;
    }

    @Override
    public Builder eventsInteractor(EventsInteractor eventsInteractor) {
      this.eventsInteractor = Preconditions.checkNotNull(eventsInteractor);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for the first unset value, checking in
     * this order: database, image builder, access check, shared helper, bus, events.
     */
    @Override
    public ExploreScreenComponent build() {
      Preconditions.checkBuilderRequirement(database, DaoSession.class);
      Preconditions.checkBuilderRequirement(imageBuilder, ImageUrlBuilder.class);
      Preconditions.checkBuilderRequirement(accessCheckInteractor, IAccessCheckInteractor.class);
      Preconditions.checkBuilderRequirement(sharedHelper, SharedHelper.class);
      Preconditions.checkBuilderRequirement(rxBus, RxBus.class);
      Preconditions.checkBuilderRequirement(eventsInteractor, EventsInteractor.class);
      return new ExploreScreenComponentImpl(database, imageBuilder, accessCheckInteractor, sharedHelper, rxBus, eventsInteractor);
    }
  }

  private static final class ExploreScreenComponentImpl implements ExploreScreenComponent {
    private Provider<DaoSession> databaseProvider;

    private Provider<SharedHelper> sharedHelperProvider;

    /**
     * Not cached, so the interactor and each view model get their data source from separate get
     * calls on it.
     */
    private Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

    private Provider<ImageUrlBuilder> imageBuilderProvider;

    private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

    private Provider<ExploreInteractorImpl> exploreInteractorImplProvider;

    /**
     * The first get builds ExploreInteractorImpl, and every later get, from any view model of this
     * component, returns that one instance.
     */
    private Provider<IExploreInteractor> exploreInteractorProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<EventsInteractor> eventsInteractorProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private final ExploreScreenComponentImpl exploreScreenComponentImpl = this;

    /**
     * Nothing from the arguments is stored directly, because everything lives in the providers
     * that initialize sets up.
     */
    private ExploreScreenComponentImpl(DaoSession databaseParam, ImageUrlBuilder imageBuilderParam,
        IAccessCheckInteractor accessCheckInteractorParam, SharedHelper sharedHelperParam,
        RxBus rxBusParam, EventsInteractor eventsInteractorParam) {

      initialize(databaseParam, imageBuilderParam, accessCheckInteractorParam, sharedHelperParam, rxBusParam, eventsInteractorParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has a single entry keyed by ExploreViewModel.class. The raw Provider cast lets the
      // typed provider fill a Provider<ViewModel> slot, and what it returns is an
      // ExploreViewModel, which the key type requires to be a ViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ExploreViewModel.class, (Provider) exploreViewModelProvider);
    }

    /**
     * The steps follow dependency order: each factory create call captures the providers it is
     * given, so every provider is assigned before the line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaoSession databaseParam,
        final ImageUrlBuilder imageBuilderParam,
        final IAccessCheckInteractor accessCheckInteractorParam,
        final SharedHelper sharedHelperParam, final RxBus rxBusParam,
        final EventsInteractor eventsInteractorParam) {
      // InstanceFactory returns the same object on every get.
      this.databaseProvider = InstanceFactory.create(databaseParam);
      this.sharedHelperProvider = InstanceFactory.create(sharedHelperParam);
      this.filtersLocalDataSourceProvider = FiltersLocalDataSource_Factory.create(databaseProvider, sharedHelperProvider);
      this.imageBuilderProvider = InstanceFactory.create(imageBuilderParam);
      this.accessCheckInteractorProvider = InstanceFactory.create(accessCheckInteractorParam);
      this.exploreInteractorImplProvider = ExploreInteractorImpl_Factory.create(databaseProvider, imageBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider, filtersLocalDataSourceProvider);
      // The raw cast widens the impl provider to the interface type before DoubleCheck caches it.
      this.exploreInteractorProvider = DoubleCheck.provider((Provider) exploreInteractorImplProvider);
      this.rxBusProvider = InstanceFactory.create(rxBusParam);
      this.eventsInteractorProvider = InstanceFactory.create(eventsInteractorParam);
      // Takes the cached interactor provider, so every view model shares one interactor, whereas
      // its data source comes from the uncached provider.
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(filtersLocalDataSourceProvider, (Provider) exploreInteractorProvider, rxBusProvider, eventsInteractorProvider);
    }

    /**
     * Builds a new ViewModelFactory on every call, but each one's map points at the same
     * view-model provider.
     */
    @Override
    public ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
