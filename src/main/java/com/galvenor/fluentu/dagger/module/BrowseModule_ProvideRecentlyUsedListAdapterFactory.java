/*
 * A Dagger factory that builds a RecentlyUsedListAdapter by passing an ImageUrlBuilder and a
 * SharedHelper, taken from their providers, to the BrowseModule method. get() resolves both
 * providers and delegates to the static provideRecentlyUsedListAdapter, which generated component
 * code can also call directly with ready-made arguments.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListAdapter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvideRecentlyUsedListAdapterFactory implements Factory<RecentlyUsedListAdapter> {
  private final BrowseModule module;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BrowseModule_ProvideRecentlyUsedListAdapterFactory(BrowseModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public RecentlyUsedListAdapter get() {
    // Both providers are resolved on every call, so whether adapters or their inputs are shared
    // depends on those providers and on the module method.
    return provideRecentlyUsedListAdapter(module, imageUrlBuilderProvider.get(), sharedHelperProvider.get());
  }

  public static BrowseModule_ProvideRecentlyUsedListAdapterFactory create(BrowseModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseModule_ProvideRecentlyUsedListAdapterFactory(module, imageUrlBuilderProvider, sharedHelperProvider);
  }

  public static RecentlyUsedListAdapter provideRecentlyUsedListAdapter(BrowseModule instance,
      ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null adapter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyUsedListAdapter(imageUrlBuilder, sharedHelper));
  }
}
