/*
 * Supplies the presenters and one list adapter for the browse, search, playlist and signup genre
 * and popular-content screens to a Dagger graph. Its main method picks one of four browse
 * presenter classes from the content type string held by the module instance. The module must
 * therefore be built with that string before the graph asks for BaseContentPresenter. The other
 * methods just forward their injected collaborators to a constructor. None of the methods carries
 * a scope annotation, so Dagger builds a fresh object on each request.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseAllPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseAudioPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseFlashcardPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseVideoPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListPresenterImpl;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListAdapter;
import com.galvenor.fluentu.ui.main_flow.search.SearchPresenter;
import com.galvenor.fluentu.ui.main_flow.search.SearchPresenterImpl;
import com.galvenor.fluentu.ui.playlist.list.IPlaylistsPresenter;
import com.galvenor.fluentu.ui.playlist.list.PlaylistPresenterImpl;
import com.galvenor.fluentu.ui.signup_flow.genres.ISelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

@Module
public class BrowseModule {
    /**
     * Decides which presenter provideBrowsePresenter builds; only the one-argument constructor
     * sets it, and it stays null otherwise because nothing else writes it.
     */
    private String contentType;

    public BrowseModule(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Leaves contentType null. A module made this way can still serve every other binding here,
     * since none of them reads contentType, but provideBrowsePresenter needs a non-null type
     * because a switch on a null String throws NullPointerException.
     */
    public BrowseModule() {
    }

    /**
     * Builds the presenter for one content type from a superset of collaborators, and each branch
     * passes only the ones its presenter takes. Video and audio get their own interactor,
     * flashcard gets its interactor plus the vocab one, and the default gets the all-content
     * interactor plus flashcard and vocab. DaoSession stays wrapped in a Provider, so the
     * presenter can resolve it later rather than at construction.
     */
    @Provides
    public BaseContentPresenter provideBrowsePresenter(
            Provider<DaoSession> daoSession,
            RxBus rxBus,
            BrowseVideoInteractor videoInteractor,
            BrowseAudioInteractor audioInteractor,
            BrowseAllInteractor browseAllInteractor,
            BrowseFlashcardInteractor flashcardInteractor,
            UserVocabRFRInteractor vocabRFRInteractor,
            ProgressInteractor progressInteractor,
            IContentDataInteractor audioRepository,
            IPlaylistInteractor playlistInteractor,
            IAccessCheckInteractor accessCheckInteractor,
            GetRecomendationInteractor recomendationInteractor,
            SettingsInteractor settingsInteractor,
            SharedHelper sharedHelper) {

        // Matching is exact and case-sensitive: "Video" selects BrowseVideoPresenter, while
        // "video", an empty string or any unknown text falls through to the default
        // BrowseAllPresenter. A null contentType throws NullPointerException here before any case
        // is tested.
        switch (contentType) {
            case "Video":
                return new BrowseVideoPresenter(daoSession,
                        rxBus,
                        videoInteractor,
                        progressInteractor,
                        audioRepository,
                        playlistInteractor, accessCheckInteractor, recomendationInteractor, settingsInteractor, sharedHelper);
            case "Audio": {
                return new BrowseAudioPresenter(daoSession, rxBus, audioInteractor, progressInteractor, audioRepository, playlistInteractor, accessCheckInteractor, recomendationInteractor, settingsInteractor, sharedHelper);
            }
            case "Flashcard": {
                return new BrowseFlashcardPresenter(daoSession, rxBus, flashcardInteractor, vocabRFRInteractor, progressInteractor, audioRepository, playlistInteractor, accessCheckInteractor, recomendationInteractor, settingsInteractor, sharedHelper);
            }
            // Catches every string not matched above, so this branch is the fallback and builds
            // the combined browse presenter.
            default: {
                return new BrowseAllPresenter(daoSession,
                        rxBus,
                        browseAllInteractor,
                        flashcardInteractor,
                        vocabRFRInteractor,
                        progressInteractor,
                        audioRepository,
                        playlistInteractor,
                        accessCheckInteractor, recomendationInteractor, settingsInteractor, sharedHelper);
            }

        }
    }

    @Provides
    public MyFlashcardListPresenter provideMyFlashcardListPresenter(Provider<DaoSession> daoSession, RxBus rxBus, BrowseFlashcardInteractor flashcardInteractor, UserVocabRFRInteractor vocabRFRInteractor, ProgressInteractor progressInteractor, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper) {
        return new MyFlashcardListPresenterImpl(daoSession, rxBus, flashcardInteractor, vocabRFRInteractor, progressInteractor, accessCheckInteractor, sharedHelper);
    }

    /**
     * Unlike the browse presenters, search receives no RxBus; it gets the full-text search manager
     * and the rating and best-content interactors alongside the shared helper.
     */
    @Provides
    public SearchPresenter provideSearchPresenter(Provider<DaoSession> daoSession, ProgressInteractor progressInteractor, RatingContentInteractor ratingContentInteractor, FTSearchManager ftSearchManager, IAccessCheckInteractor accessCheckInteractor, IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
        return new SearchPresenterImpl(daoSession, progressInteractor, ratingContentInteractor, ftSearchManager, accessCheckInteractor, bestContentInteractor, sharedHelper);
    }

    @Provides
    RecentlyUsedListAdapter provideRecentlyUsedListAdapter(ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        return new RecentlyUsedListAdapter(imageUrlBuilder, sharedHelper);
    }

    /**
     * Takes DaoSession directly rather than through a Provider, so the session is resolved when
     * this presenter is built.
     */
    @Provides
    IPlaylistsPresenter providePlaylistPresenter(DaoSession daoSession, ImageUrlBuilder imageUrlBuilder, IPlaylistInteractor interactor) {
        return new PlaylistPresenterImpl(daoSession, imageUrlBuilder, interactor);
    }


    @Provides
    PopularContentPresenter providePopularContentPresenter(IBestContentInteractor bestContentInteractor, ImageUrlBuilder imageUrlBuilder) {
        return new PopularContentPresenter(bestContentInteractor, imageUrlBuilder);
    }

    @Provides
    ISelectGenresPresenter provideSelectGenresPresenter(IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
        return new SelectGenresPresenter(bestContentInteractor, sharedHelper);
    }
}
