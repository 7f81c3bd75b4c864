/*
 * Supplies IPreloadImagesInteractor instances from InteractorModule. get() resolves the
 * ImageUrlBuilder, IAccessCheckInteractor, SharedHelper and FiltersLocalDataSource at once, but
 * passes the DaoSession provider through unresolved. The static method then forwards everything to
 * the module and rejects a null result. Nothing is cached here, so each get() is a fresh call into
 * the module.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidePreloadImageInteractorFactory implements Factory<IPreloadImagesInteractor> {
  private final InteractorModule module;

  /**
   * Kept as a Provider and handed on unresolved. The interactor can then pull a DaoSession
   * whenever it needs one, possibly more than once, instead of receiving one instance fixed at
   * construction.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

  public InteractorModule_ProvidePreloadImageInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.filtersLocalDataSourceProvider = filtersLocalDataSourceProvider;
  }

  @Override
  public IPreloadImagesInteractor get() {
    // Arguments are evaluated left to right: daoSessionProvider passes as-is, and the other four
    // are resolved now. Their construction cost and any failure therefore fall on this call,
    // before the module method runs.
    return providePreloadImageInteractor(module, daoSessionProvider, imageUrlBuilderProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get(), filtersLocalDataSourceProvider.get());
  }

  public static InteractorModule_ProvidePreloadImageInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider) {
    return new InteractorModule_ProvidePreloadImageInteractorFactory(module, daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider, filtersLocalDataSourceProvider);
  }

  public static IPreloadImagesInteractor providePreloadImageInteractor(InteractorModule instance, Provider<DaoSession> daoSession, ImageUrlBuilder imageUrlBuilder, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper, FiltersLocalDataSource filtersLocalDataSource) {
    // Throws NullPointerException when the module method returns null. Code that already holds
    // resolved dependencies can call this directly without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.providePreloadImageInteractor(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper, filtersLocalDataSource));
  }
}
