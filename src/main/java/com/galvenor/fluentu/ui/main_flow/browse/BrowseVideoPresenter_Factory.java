/*
 * Builds BrowseVideoPresenter instances for the Dagger graph from ten providers captured at
 * construction. Each get call resolves nine of the providers to values. It passes those, along
 * with the DaoSession provider itself, to newInstance, which calls the presenter constructor in a
 * fixed argument order.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per presenter dependency, and the field order matches the order of the
 * constructor and newInstance arguments.
 */
public final class BrowseVideoPresenter_Factory implements Factory<BrowseVideoPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<BrowseVideoInteractor> browseInteractorProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IContentDataInteractor> audioRepositoryProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessInteractorProvider;

  private final Provider<GetRecomendationInteractor> recomendIntercatorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public BrowseVideoPresenter_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider, Provider<BrowseVideoInteractor> browseInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IContentDataInteractor> audioRepositoryProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<IAccessCheckInteractor> accessInteractorProvider,
      Provider<GetRecomendationInteractor> recomendIntercatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.browseInteractorProvider = browseInteractorProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.recomendIntercatorProvider = recomendIntercatorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public BrowseVideoPresenter get() {
    // The DaoSession is not resolved here: the presenter receives its provider and can obtain the
    // session whenever it needs it. Every other dependency is resolved once per get call, and
    // whether repeated calls return the same objects depends on each provider's scope.
    return newInstance(daoSessionProvider, rxBusProvider.get(), browseInteractorProvider.get(), progressInteractorProvider.get(), audioRepositoryProvider.get(), playlistInteractorProvider.get(), accessInteractorProvider.get(), recomendIntercatorProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, for callers that wire the graph through static calls
   * instead of new.
   */
  public static BrowseVideoPresenter_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider, Provider<BrowseVideoInteractor> browseInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IContentDataInteractor> audioRepositoryProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<IAccessCheckInteractor> accessInteractorProvider,
      Provider<GetRecomendationInteractor> recomendIntercatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseVideoPresenter_Factory(daoSessionProvider, rxBusProvider, browseInteractorProvider, progressInteractorProvider, audioRepositoryProvider, playlistInteractorProvider, accessInteractorProvider, recomendIntercatorProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, without a factory instance;
   * only the DaoSession still arrives as a provider.
   */
  public static BrowseVideoPresenter newInstance(Provider<DaoSession> daoSession, RxBus rxBus,
      BrowseVideoInteractor browseInteractor, ProgressInteractor progressInteractor,
      IContentDataInteractor audioRepository, IPlaylistInteractor playlistInteractor,
      IAccessCheckInteractor accessInteractor, GetRecomendationInteractor recomendIntercator,
      SettingsInteractor settingsInteractor, SharedHelper sharedHelper) {
    // The arguments follow the parameter order of the presenter constructor exactly, so any change
    // to that constructor must be mirrored here and in get.
    return new BrowseVideoPresenter(daoSession, rxBus, browseInteractor, progressInteractor, audioRepository, playlistInteractor, accessInteractor, recomendIntercator, settingsInteractor, sharedHelper);
  }
}
