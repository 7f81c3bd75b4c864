/*
 * Wires the browse, search, playlist and "my content" fragments with their presenters, adapters
 * and helpers, taking every shared service from an ApplicationComponent. Callers get a Builder,
 * supply the ApplicationComponent (and optionally a BrowseModule), then call build. Each inject
 * call sets the fragment's fields through the Dagger members-injector classes. Nothing is cached
 * here: every injection asks the module factories again and re-reads each service from the
 * ApplicationComponent. The only state kept is the module, the ApplicationComponent and one lazy
 * DaoSession provider.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideBrowsePresenterFactory;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideMyFlashcardListPresenterFactory;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvidePlaylistPresenterFactory;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideRecentlyUsedListAdapterFactory;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideSearchPresenterFactory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseFragment;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesAllListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesAllListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.AllRecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.AllRecentlyUsedListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedFlashcardListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListAdapter;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.search.SearchPresenter;
import com.galvenor.fluentu.ui.my_content.MyContentFragment;
import com.galvenor.fluentu.ui.my_content.MyContentFragment_MembersInjector;
import com.galvenor.fluentu.ui.playlist.list.IPlaylistsPresenter;
import com.galvenor.fluentu.ui.playlist.list.PlaylistsFragment;
import com.galvenor.fluentu.ui.playlist.list.PlaylistsFragment_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The private constructor stops instantiation, so builder() is the way to obtain a BrowseComponent
 * from this class.
 */
public final class DaggerBrowseComponent {
  private DaggerBrowseComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The concrete BrowseComponent. It keeps the module and ApplicationComponent handed over by the
   * Builder, and turns each inject overload into a call to a matching private injector method.
   */
  private static final class BrowseComponentImpl implements BrowseComponent {
    /**
     * This module is the first argument to every BrowseModule_*Factory call, so its provide
     * methods decide how each presenter and adapter is built.
     */
    private final BrowseModule browseModule;

    private final ApplicationComponent applicationComponent;

    private final BrowseComponentImpl browseComponentImpl = this;

    /**
     * Set once, in initialize. It hands out the DaoSession lazily, so the presenters and
     * MyContentFragment that receive it read the session from the ApplicationComponent each time
     * they call get(), not at injection time.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    private BrowseComponentImpl(
        BrowseModule browseModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.browseModule = browseModuleParam;
      this.applicationComponent = applicationComponentParam;
      // This call must stay in the constructor. Until it runs, getDaoSessionProvider is null, and
      // any presenter built before then would receive null.
      initialize(browseModuleParam, applicationComponentParam);

    }

    /**
     * Builds a new interactor on every call from four ApplicationComponent services. Each service
     * is null-checked, so a component that returns null throws NullPointerException here rather
     * than later inside the interactor.
     */
    private GetRecomendationInteractor getRecomendationInteractor() {
      return new GetRecomendationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.recombeeclient()), Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.restClient()));
    }

    /**
     * Shared by the seven browse-style fragment injectors. Each call asks the module for a
     * presenter again and builds a fresh GetRecomendationInteractor for it. The DaoSession goes in
     * as the lazy provider, while the twelve other services are fetched and null-checked at this
     * point.
     */
    private BaseContentPresenter baseContentPresenter() {
      return BrowseModule_ProvideBrowsePresenterFactory.provideBrowsePresenter(browseModule, getDaoSessionProvider, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getVideoInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getAudioInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getBrowseAllInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getFlashcardInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.contentDataInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()), getRecomendationInteractor(), Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Used only by the MyFlashcardListFragment injector. The adapter gets the image URL builder
     * and the shared helper from the ApplicationComponent.
     */
    private RecentlyUsedListAdapter recentlyUsedListAdapter() {
      return BrowseModule_ProvideRecentlyUsedListAdapterFactory.provideRecentlyUsedListAdapter(browseModule, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Takes the lazy DaoSession provider, as the browse presenter does, plus six null-checked
     * services. Only MyFlashcardListFragment uses it.
     */
    private MyFlashcardListPresenter myFlashcardListPresenter() {
      return BrowseModule_ProvideMyFlashcardListPresenterFactory.provideMyFlashcardListPresenter(browseModule, getDaoSessionProvider, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getFlashcardInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Unlike the other presenter methods, this one reads the DaoSession eagerly through
     * getDaoSession(). A null session therefore fails here, while PlaylistsFragment is being
     * injected.
     */
    private IPlaylistsPresenter iPlaylistsPresenter() {
      return BrowseModule_ProvidePlaylistPresenterFactory.providePlaylistPresenter(browseModule, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()), Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()));
    }

    /**
     * Built for SearchFragment only. It combines the lazy DaoSession provider with six services,
     * among them getFtSearchManager and the rating and best-content interactors.
     */
    private SearchPresenter searchPresenter() {
      return BrowseModule_ProvideSearchPresenterFactory.provideSearchPresenter(browseModule, getDaoSessionProvider, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.ratingContentInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getFtSearchManager()), Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * The provider keeps its own reference to the component parameter, separate from the
     * applicationComponent field.
     */
    private void initialize(final BrowseModule browseModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
    }

    /**
     * Each inject overload forwards to a private injector. Fields are set on the instance passed
     * in, and the injector's return value is discarded.
     */
    @Override
    public void inject(BrowseFragment browseFragment) {
      injectBrowseFragment(browseFragment);
    }

    @Override
    public void inject(BrowseCategoryFragment browseCategoryFragment) {
      injectBrowseCategoryFragment(browseCategoryFragment);
    }

    @Override
    public void inject(RecentlyUsedListFragment recentlyUsedListFragment) {
      injectRecentlyUsedListFragment(recentlyUsedListFragment);
    }

    @Override
    public void inject(FavoritesListFragment favoritesListFragment) {
      injectFavoritesListFragment(favoritesListFragment);
    }

    @Override
    public void inject(FavoritesAllListFragment favoritesAllListFragment) {
      injectFavoritesAllListFragment(favoritesAllListFragment);
    }

    @Override
    public void inject(AllRecentlyUsedListFragment recentlyUsedListFragment) {
      injectAllRecentlyUsedListFragment(recentlyUsedListFragment);
    }

    @Override
    public void inject(RecentlyUsedFlashcardListFragment recentlyUsedListFragment) {
      injectRecentlyUsedFlashcardListFragment(recentlyUsedListFragment);
    }

    @Override
    public void inject(MyFlashcardListFragment flashcardListFragment) {
      injectMyFlashcardListFragment(flashcardListFragment);
    }

    @Override
    public void inject(ViewPagerFragment pagerFragment) {
      injectViewPagerFragment(pagerFragment);
    }

    @Override
    public void inject(PlaylistsFragment fragment) {
      injectPlaylistsFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(MyContentFragment fragment) {
      injectMyContentFragment(fragment);
    }

    /**
     * Sets the presenter first, then the image URL builder, then the tooltip manager. A null from
     * the ApplicationComponent throws at the step where it is fetched, and the fields set before
     * that step stay set.
     */
    private BrowseFragment injectBrowseFragment(BrowseFragment instance) {
      BrowseFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      BrowseFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      BrowseFragment_MembersInjector.injectTooltipManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      return instance;
    }

    /**
     * Sets the same three fields as BrowseFragment plus the shared helper. The presenter comes
     * through the same baseContentPresenter path.
     */
    private BrowseCategoryFragment injectBrowseCategoryFragment(BrowseCategoryFragment instance) {
      BrowseCategoryFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      BrowseCategoryFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      BrowseCategoryFragment_MembersInjector.injectTooltipManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      BrowseCategoryFragment_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Each of the five list-style injectors from here on takes a browse presenter and the image
     * URL builder. The two recently-used variants below call that setter injectImgBuilder.
     */
    private RecentlyUsedListFragment injectRecentlyUsedListFragment(RecentlyUsedListFragment instance) {
      RecentlyUsedListFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      RecentlyUsedListFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
      FavoritesListFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      FavoritesListFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    private FavoritesAllListFragment injectFavoritesAllListFragment(FavoritesAllListFragment instance) {
      FavoritesAllListFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      FavoritesAllListFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    private AllRecentlyUsedListFragment injectAllRecentlyUsedListFragment(AllRecentlyUsedListFragment instance) {
      AllRecentlyUsedListFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      AllRecentlyUsedListFragment_MembersInjector.injectImgBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    private RecentlyUsedFlashcardListFragment injectRecentlyUsedFlashcardListFragment(RecentlyUsedFlashcardListFragment instance) {
      RecentlyUsedFlashcardListFragment_MembersInjector.injectBrowsePresenter(instance, baseContentPresenter());
      RecentlyUsedFlashcardListFragment_MembersInjector.injectImgBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    /**
     * The adapter is built before the presenter. Both come from module factories, so each
     * injection asks the module for both again.
     */
    private MyFlashcardListFragment injectMyFlashcardListFragment(MyFlashcardListFragment instance) {
      MyFlashcardListFragment_MembersInjector.injectRecentlyUsedListAdapter(instance, recentlyUsedListAdapter());
      MyFlashcardListFragment_MembersInjector.injectPresenter(instance, myFlashcardListPresenter());
      return instance;
    }

    /**
     * This injector takes no presenter, only three ApplicationComponent services, so injecting it
     * never touches the module.
     */
    private ViewPagerFragment injectViewPagerFragment(ViewPagerFragment instance) {
      ViewPagerFragment_MembersInjector.injectTooltipManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      ViewPagerFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      ViewPagerFragment_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * The presenter's DaoSession has already been fetched eagerly, inside iPlaylistsPresenter.
     */
    private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
      PlaylistsFragment_MembersInjector.injectPresenter(instance, iPlaylistsPresenter());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
      SearchFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    /**
     * Receives the provider itself rather than a DaoSession, so the fragment resolves the session
     * when it calls get(). The session must be available at that point, not at injection.
     */
    private MyContentFragment injectMyContentFragment(MyContentFragment instance) {
      MyContentFragment_MembersInjector.injectDaosession(instance, getDaoSessionProvider);
      MyContentFragment_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Adapts the ApplicationComponent's getDaoSession() to a Provider. It caches nothing: each
     * get() calls the component again and throws NullPointerException if it returns null.
     */
    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }
  }

  /**
   * browseModule is optional and applicationComponent is required. The setters reject null
   * immediately, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private BrowseModule browseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder browseModule(BrowseModule browseModule) {
      // checkNotNull throws NullPointerException for a null module, so passing null never falls
      // back to the default; only omitting this call does.
      this.browseModule = Preconditions.checkNotNull(browseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().applicationComponent(app).build() creates a default BrowseModule. By
     * contrast, builder().build() throws IllegalStateException from checkBuilderRequirement,
     * because no ApplicationComponent was set.
     */
    public BrowseComponent build() {
      if (browseModule == null) {
        this.browseModule = new BrowseModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new BrowseComponentImpl(browseModule, applicationComponent);
    }
  }
}
