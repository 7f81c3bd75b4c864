/*
 * Dagger module that assembles presentation objects from repositories and services in the graph:
 * the browse presenter, recent presenter, playlist list presenter, recent-content adapter and
 * search presenter. The type string given at construction picks which browse presenter is built.
 * No provide method here is scoped, so Dagger calls it and creates a new object for each request.
 * Most methods pass Provider<DaoSession> rather than a session, letting the built object fetch the
 * session when it needs one; provideMapper is the exception.
 */
package app.di2;

import app.browse.BrowsePresenter;
import app.browse2.RecentContentAdapter;
import app.content.audio.AudioContentRepository;
import app.browse.BrowseInteractor;
import app.content.audio.FlashcardListRepository;
import app.content.audio.VideoListQuery;
import app.content2.BrowseViewModel;
import app.content2.FlashcardBrowseViewModel;
import app.content2.PlaylistBrowseViewModel;
import app.content2.PlaylistPresenter;
import app.playlist.PlaylistListPresenter;
import app.playlist.PlaylistListPresenterImpl;
import app.recent.RecentPresenter;
import app.recent.RecentPresenterImpl;
import search.ContentPresenter;
import search.SearchPresenter;
import app.settings.LocalStore;
import app.sync.LanguageParamsUpdater;
import app.sync.ProgressManager;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.db.FTSearchManager;
import app.util.ImageUrlBuilder;
import com.galvenor.fluentu.db.dao.DaoSession;
import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.LessonStore;
import data.api.SettingsInteractor;
import data.api.UserStatus;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public final class RepositoryModule {
    /**
     * Selects the BrowsePresenter implementation in provideTypedRepository; matching is exact and
     * case-sensitive.
     */
    public String type;

    public RepositoryModule(String type) {
        this.type = type;
    }

    /**
     * Leaves type null, so a later provideTypedRepository call throws NullPointerException, as
     * switching on a null String does.
     */
    public RepositoryModule() {}

    @Provides
    public BrowsePresenter provideTypedRepository(Provider<DaoSession> daoSession,
                                                  RxBus bus,
                                                  VideoListQuery videoRepository,
                                                  AudioContentRepository audioContentRepository,
                                                  BrowseInteractor repository,
                                                  FlashcardListRepository flashcardListRepository,
                                                  LocalStore preferences,
                                                  ProgressManager progressManager,
                                                  ContentInteractor contentInteractor,
                                                  LessonStore lessonStore,
                                                  UserStatus userStatus,
                                                  LanguageParamsUpdater languageParamsUpdater,
                                                  SettingsInteractor settingsInteractor
                                                  ) {
        // Dagger supplies every parameter before this runs, so all repositories exist even though
        // each branch uses some. Example: type "Audio" passes audioContentRepository and ignores
        // videoRepository, repository, flashcardListRepository and preferences.
        switch (type) {
            case "Video":
                return new PlaylistPresenter(daoSession, bus, videoRepository, progressManager, contentInteractor, lessonStore, userStatus, languageParamsUpdater, settingsInteractor);
            case "Audio":
                return new PlaylistBrowseViewModel(daoSession, bus, audioContentRepository, progressManager, contentInteractor, lessonStore, userStatus, languageParamsUpdater, settingsInteractor);
            case "Flashcard":
                return new FlashcardBrowseViewModel(daoSession, bus, flashcardListRepository, preferences, progressManager, contentInteractor, lessonStore, userStatus, languageParamsUpdater, settingsInteractor);
            default:
                // Any other value, such as "video" in lower case, lands here; this is the only
                // variant given both the BrowseInteractor and the flashcard list repository.
                return new BrowseViewModel(daoSession, bus, repository, flashcardListRepository, preferences, progressManager, contentInteractor, lessonStore, userStatus, languageParamsUpdater, settingsInteractor);
        }
    }

    @Provides
    public RecentPresenter provideCacheRepository(Provider<DaoSession> daoSession, RxBus bus, FlashcardListRepository flashcardListRepository, LocalStore preferences, ProgressManager progressManager, UserStatus userStatus) {
        // RecentPresenterImpl gets the flashcard list repository and preferences but none of the
        // content, lesson or language collaborators.
        return new RecentPresenterImpl(daoSession, bus, flashcardListRepository, preferences, progressManager, userStatus);
    }

    @Provides
    public PlaylistListPresenter provideMapper(DaoSession session, ImageUrlBuilder builder, LessonStore lessonStore){
        // Takes the DaoSession itself, so the session is resolved when the presenter is built
        // rather than later.
        return new PlaylistListPresenterImpl(session, builder, lessonStore);
    }

    @Provides
    public RecentContentAdapter provideLocalStore(ImageUrlBuilder builder) {
        return new RecentContentAdapter(builder);
    }


    @Provides
    public ContentPresenter provideSyncStore(Provider<DaoSession> daoSession, ProgressManager progressManager, RatingContentInteractor ratingContentInteractor, FTSearchManager entityTables, UserStatus userStatus, ContentRepository contentRepository) {
        // SearchPresenter is returned as the ContentPresenter; only the session stays behind its
        // Provider, and the other five dependencies are resolved now.
        return new SearchPresenter(daoSession, progressManager, ratingContentInteractor, entityTables, userStatus, contentRepository);
    }

}
