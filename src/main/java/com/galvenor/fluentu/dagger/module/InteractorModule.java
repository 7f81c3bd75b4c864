/*
 * Tells Dagger how to build the app's interactors. Each @Provides method takes its dependencies as
 * parameters, which the component resolves from other bindings (several of them in this module),
 * passes them to a constructor and returns the result under an interface or a concrete type.
 * Methods marked @Singleton yield one shared instance per component, and the rest build a new
 * object on every injection. Where a session is needed it is usually handed over as
 * Provider<DaoSession>, and the token interactor as Lazy<TokenInteractor>, so the session is
 * fetched when the interactor uses it and the token interactor is only built on first use. The
 * sync interactor sits at the top and gathers many of the others bound here.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ABTestInteractor;
import com.galvenor.fluentu.interactors.AccessCheckInteractor;
import com.galvenor.fluentu.interactors.AlternativeWordInteractor;
import com.galvenor.fluentu.interactors.AssignmentsInteractor;
import com.galvenor.fluentu.interactors.AuthInteractorImpl;
import com.galvenor.fluentu.interactors.BestContentInteractor;
import com.galvenor.fluentu.interactors.CCaptionsInteractor;
import com.galvenor.fluentu.interactors.ContentLoadInteractor;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.CoursesInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.DialogueInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.FlashcardInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.PlaylistInteractor;
import com.galvenor.fluentu.interactors.PreloadImageInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SchoolProgressInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.SyncInteractorImpl;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.ads.AdsInfoInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.repository.INextContentRepository;
import com.galvenor.fluentu.repository.NextContentRepository;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor;
import com.galvenor.fluentu.ui.wordlookup.DefinitionSyncInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.recombee.api_client.RecombeeClient;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import audio.AudioStore;

/**
 * Has no fields and no constructor arguments, so the component can create it itself. The
 * per-binding factories hold this module object and call its instance methods.
 */
@Module
public class InteractorModule {

    /**
     * Wired to ApiClient, AccessTokenLoader and AudioStore, not to RestClient, TokenInteractor and
     * IAudioRepository, despite the parameter names. The loader is Lazy, so it is created when the
     * interactor first calls get() on it and the same instance is reused after that. The method is
     * package-private, which works because Dagger's factories for this module live in the same
     * package.
     */
    @Provides
    @Singleton
    SyncCaptionsInteractor provideSyncCaptionInteractor(Provider<DaoSession> daoSession,
                                                        RxBus rxBus,
                                                        ApiClient restClient,
                                                        Lazy<AccessTokenLoader> tokenInteractor,
                                                        AudioStore audioRepository) {
        // The constructor wants the API client first and the DAO provider second, so the arguments
        // do not follow the parameter order.
        return new SyncCaptionsInteractor(restClient, daoSession, tokenInteractor, rxBus, audioRepository);
    }

    /**
     * Singleton that receives an IAccessCheckInteractor. That binding is unscoped, so the instance
     * built for it here lives as long as this singleton and is not shared with other consumers.
     */
    @Provides
    @Singleton
    IPreloadImagesInteractor providePreloadImageInteractor(Provider<DaoSession> daoSession,
                                                           ImageUrlBuilder imageUrlBuilder,
                                                           IAccessCheckInteractor accessCheckInteractor,
                                                           SharedHelper sharedHelper,
                                                           FiltersLocalDataSource filtersLocalDataSource) {
        return new PreloadImageInteractor(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper, filtersLocalDataSource);
    }

    /**
     * Bound under its interface, which is the type the sync interactor below requests.
     */
    @Provides
    @Singleton
    public IDefinitionSyncInteractor provideDefinitionInteractor(Provider<DaoSession> daoSession,
                                                                 RestClient restClient,
                                                                 RxBus rxBus,
                                                                 Lazy<TokenInteractor> tokenInteractor,
                                                                 IAudioRepository audioRepository,
                                                                 SharedHelper sharedHelper) {
        return new DefinitionSyncInteractor(restClient, daoSession, rxBus, tokenInteractor, audioRepository, sharedHelper);
    }




    /**
     * Bound under the interface type only. Dagger matches the exact declared return type, so an
     * injection point must ask for IVocabInteractor to receive this singleton.
     */
    @Provides
    @Singleton
    public IVocabInteractor provideVocabInteractor(Provider<DaoSession> daoSession,
                                                   RestClient restClient, RxBus rxBus,
                                                   Lazy<TokenInteractor> tokenInteractor,
                                                   SharedHelper sharedHelper) {
        return new VocabInteractor(rxBus, restClient, daoSession, tokenInteractor, sharedHelper);
    }



    /**
     * Returned as the concrete FluencyInteractor, which is the type the sync interactor requests.
     */
    @Provides
    @Singleton
    public FluencyInteractor provideFluencyInteractor(Provider<DaoSession> daoSession,
                                                      RestClient restClient, RxBus rxBus,
                                                      Lazy<TokenInteractor> tokenInteractor,
                                                      SharedHelper sharedHelper) {
        return new FluencyInteractor(rxBus, restClient, daoSession, tokenInteractor, sharedHelper);
    }

    /**
     * Unscoped, so every injection, including the one into the singleton sync interactor, gets its
     * own new ContentStatusInteractor.
     */
    @Provides
    public ContentStatusInteractor provideContentStatusInteractor(Provider<DaoSession> daoSession,
                                                                   RestClient restClient, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
        return new ContentStatusInteractor(restClient, daoSession, tokenInteractor,
                rxBus, sharedHelper);
    }

    /**
     * Unscoped. It also takes ILearnProgressUtil as Lazy, so that utility is only built when the
     * interactor first calls get() on it, and it is then cached for that interactor.
     */
    @Provides
    public ProgressInteractor provideProgressInteractor(RxBus rxBus, RestClient restClient,
                                                        Provider<DaoSession> daoSession,
                                                        Lazy<ILearnProgressUtil> learnProgressUtil,
                                                        Lazy<TokenInteractor> tokenInteractor,
                                                        SharedHelper sharedHelper) {
        return new ProgressInteractor(rxBus, restClient, daoSession, learnProgressUtil, tokenInteractor, sharedHelper);
    }

    /**
     * Singleton that, besides the usual REST, DAO, token and bus dependencies, is handed the
     * FTSearchManager. The courses and sync providers request the same type.
     */
    @Provides
    @Singleton
    public IFlashcardInteractor provideFlashcardInteractor(RxBus rxBus,
                                                           RestClient restClient,
                                                           Provider<DaoSession> daoSession,
                                                           Lazy<TokenInteractor> tokenInteractor,
                                                           FTSearchManager ftSearchManager,
                                                           SharedHelper sharedHelper
                                                                                 ) {
        return new FlashcardInteractor(rxBus, restClient, daoSession, tokenInteractor, ftSearchManager, sharedHelper
                                       );
    }

    /**
     * Takes the same dependencies as the flashcard provider, but the constructor wants the REST
     * client, DAO provider and bus first, so the arguments are reordered here.
     */
    @Provides
    @Singleton
    public ICoursesInteractor provideCoursesInteractor(RxBus rxBus,
                                                       RestClient restClient,
                                                       Provider<DaoSession> daoSession,
                                                       Lazy<TokenInteractor> tokenInteractor,
                                                       FTSearchManager ftSearchManager,
                                                       SharedHelper sharedHelper) {
        return new CoursesInteractor(restClient, daoSession, rxBus,
                tokenInteractor, ftSearchManager, sharedHelper);
    }

    /**
     * Needs nothing but the DAO provider. It is unscoped, so each injection builds a new
     * DialogueInteractor.
     */
    @Provides
    public IDialogueInteractor provideDialogueInteractor(Provider<DaoSession> daoSession) {
        return new DialogueInteractor(daoSession);
    }

    /**
     * Singleton composed of other interactors. Rating-content and best-content are singletons
     * here, so it shares those instances. Content-data, rating and access-check are unscoped, so
     * they are built fresh for it and kept for its lifetime.
     */
    @Provides
    @Singleton
    public BrowseAudioInteractor provideAudioInteractor (Provider<DaoSession> daoSession,
                                                         RatingContentInteractor ratingContentInteractor,
                                                         IBestContentInteractor bestContentInteractor,
                                                         IContentDataInteractor contentDataInteractor,
                                                         IRatingInteractor ratingInteractor,
                                                         IAccessCheckInteractor accessCheckInteractor,
                                                         SharedHelper sharedHelper) {
        return new BrowseAudioInteractor(daoSession, ratingContentInteractor, bestContentInteractor,
                contentDataInteractor, ratingInteractor, accessCheckInteractor, sharedHelper);
    }

    /**
     * Singleton built from only the DAO provider and SharedHelper.
     */
    @Provides
    @Singleton
    public UserVocabRFRInteractor provideVocabRFRInteractor (Provider<DaoSession> daoSession,
                                                         SharedHelper sharedHelper) {
        return new UserVocabRFRInteractor(daoSession, sharedHelper);
    }


    /**
     * Unlike the audio, video and all-content browsers, it takes neither the rating-content nor
     * the best-content interactor, only the rating and access-check ones.
     */
    @Singleton
    @Provides
    public BrowseFlashcardInteractor provideBrowseFlashcardInteractor(Provider<DaoSession> daoSession,
                                                                      IRatingInteractor ratingInteractor,
                                                                      IAccessCheckInteractor accessCheckInteractor,
                                                                      SharedHelper sharedHelper) {
        return new BrowseFlashcardInteractor(daoSession, ratingInteractor, accessCheckInteractor, sharedHelper);
    }

    /**
     * Takes the same collaborators as the audio browser, minus IContentDataInteractor.
     */
    @Singleton
    @Provides
    public BrowseVideoInteractor provideVideoInteractor (Provider<DaoSession> daoSession,
                                                         RatingContentInteractor ratingContentInteractor,
                                                         IBestContentInteractor bestContentInteractor,
                                                         IRatingInteractor ratingInteractor,
                                                         IAccessCheckInteractor accessCheckInteractor,
                                                         SharedHelper sharedHelper) {
        return new BrowseVideoInteractor(daoSession, ratingContentInteractor, bestContentInteractor, ratingInteractor, accessCheckInteractor, sharedHelper);
    }

    /**
     * Same parameter list and argument order as the audio browser.
     */
    @Singleton
    @Provides
    public BrowseAllInteractor provideBrowseAllInteractor(Provider<DaoSession> daoSession,
                                                          RatingContentInteractor ratingContentInteractor,
                                                          IBestContentInteractor bestContentInteractor,
                                                          IContentDataInteractor contentDataInteractor,
                                                          IRatingInteractor ratingInteractor,
                                                          IAccessCheckInteractor accessCheckInteractor,
                                                          SharedHelper sharedHelper) {
        return new BrowseAllInteractor(daoSession, ratingContentInteractor, bestContentInteractor,
                contentDataInteractor, ratingInteractor, accessCheckInteractor, sharedHelper);
    }

    /**
     * The method name lacks the provide prefix. Dagger ignores method names and keys the binding
     * on the return type and any qualifier.
     */
    @Provides
    @Singleton
    public IBestContentInteractor bestContentInteractor(Provider<DaoSession> daoSession,
                                                        RestClient restClient,
                                                        Lazy<TokenInteractor> tokenInteractor,
                                                        RxBus rxBus,
                                                        SharedHelper sharedHelper) {
        return new BestContentInteractor(daoSession, restClient, tokenInteractor, rxBus, sharedHelper);
    }

    /**
     * Unscoped and built from SharedHelper alone, so each consumer holds its own RatingInteractor
     * instance. That includes the browse singletons and the sync interactor.
     */
    @Provides
    public IRatingInteractor ratingInteractor(SharedHelper sharedHelper) {
        return new RatingInteractor(sharedHelper);
    }

    /**
     * Singleton. No other provider in this module depends on it.
     */
    @Provides
    @Singleton
    public EventsInteractor provideEventsInteractor(SharedHelper sharedHelper,
                                                    RestClient restClient,
                                                    Provider<DaoSession> daoSession,
                                                    Lazy<TokenInteractor> tokenInteractor,
                                                    RxBus rxBus) {
        return new EventsInteractor(sharedHelper, restClient, daoSession, tokenInteractor, rxBus);
    }

    /**
     * Requesting SyncInteractor makes Dagger build or fetch every dependency listed. Only the
     * token interactor is deferred behind Lazy, and DAO access goes through a Provider. Because
     * this is a singleton, the unscoped dependencies it receives (content status, progress, A/B
     * test, alternative word, captions, school progress, rating and playlist) are created once for
     * it and held for its lifetime.
     */
    @Provides
    @Singleton
    public SyncInteractor provideSyncInteractor(RxBus rxBus, RestClient restClient,
                                                Provider<DaoSession> daoSession,
                                                VocabInteractor vocabInteractor,
                                                SettingsInteractor settingsInteractor,
                                                FluencyInteractor fluencyInteractor,
                                                ContentStatusInteractor contentStatusInteractor,
                                                IFlashcardInteractor flashcardInteractor,
                                                ICoursesInteractor coursesInteractor,
                                                Lazy<TokenInteractor> tokenInteractor,
                                                IAssignmentsInteractor assignmentsInteractor,
                                                DailyGoalInteractor dailyGoalInteractor,
                                                ProgressInteractor progressInteractor,
                                                RatingContentInteractor ratingContentInteractor,
                                                IABTestInteractor abTestInteractor,
                                                IDefinitionSyncInteractor definitionSyncInteractor,
                                                SyncCaptionsInteractor syncCaptionsInteractor,
                                                FTSearchManager ftSearchManager,
                                                AppRoomDatabase appRoomDatabase,
                                                IAudioRepository audioRepository,
                                                IAlternativeWordInteractor alternativeWordInteractor,
                                                ICCaptionsInteractor captionsInteractor,
                                                ISchoolProgressInteractor schoolProgressInteractor,
                                                IRatingInteractor ratingInteractor,
                                                IPlaylistInteractor playlistInteractor,
                                                SharedHelper sharedHelper,
                                                IGetPricingConfugInteractor pricingConfugInteractor) {
        // The argument order follows the SyncInteractorImpl constructor, not the parameter list.
        // Fluency comes before settings, and assignments comes before the token interactor, so a
        // new dependency must be placed to match the constructor.
        return new SyncInteractorImpl(rxBus, restClient, daoSession, vocabInteractor,
                fluencyInteractor, contentStatusInteractor, settingsInteractor, flashcardInteractor,
                coursesInteractor, assignmentsInteractor, tokenInteractor, dailyGoalInteractor,
                progressInteractor, ratingContentInteractor, abTestInteractor,
                definitionSyncInteractor, syncCaptionsInteractor, ftSearchManager, appRoomDatabase,
                audioRepository, alternativeWordInteractor, captionsInteractor,
                schoolProgressInteractor, ratingInteractor, playlistInteractor, sharedHelper, pricingConfugInteractor);
    }

    /**
     * Apart from the sync provider, the only one here that also passes the Room database alongside
     * the DAO provider.
     */
    @Provides
    @Singleton
    public IAssignmentsInteractor provideAssigmentsInteractor(RestClient restClient,
                                                              Provider<DaoSession> daoSession,
                                                              RxBus rxBus, Lazy<TokenInteractor> tokenInteractor,
                                                              AppRoomDatabase appRoomDatabase,
                                                              SharedHelper sharedHelper) {
        return new AssignmentsInteractor(restClient, daoSession, rxBus, tokenInteractor,
                appRoomDatabase, sharedHelper);
    }

    /**
     * Singleton built from only the REST client and SharedHelper. Most providers receive it
     * wrapped in Lazy, which postpones this construction until an interactor first uses it.
     */
    @Provides
    @Singleton
    public TokenInteractor provideTokenInteractor (RestClient restClient, SharedHelper sharedHelper) {
        return new TokenInteractor(restClient, sharedHelper);
    }

    /**
     * Returned as the concrete DailyGoalInteractor, the type the sync interactor asks for.
     */
    @Provides
    @Singleton
    public DailyGoalInteractor provideDailyGoalInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                                                          Lazy<TokenInteractor> tokenInteractor, RxBus rxBus,
                                                          SharedHelper sharedHelper) {
        return new DailyGoalInteractor(restClient, daoSession, tokenInteractor, rxBus, sharedHelper);
    }

    /**
     * Singleton shared by the audio, video and all-content browsers and by the sync interactor.
     */
    @Provides
    @Singleton
    public RatingContentInteractor provideRatingContentInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                                                                  Lazy<TokenInteractor> tokenInteractor, RxBus rxBus,
                                                                  SharedHelper sharedHelper) {
        return new RatingContentInteractor(restClient, daoSession, tokenInteractor, rxBus, sharedHelper);
    }

    /**
     * Unscoped. Unlike the others, it takes the session as Lazy, so the first DaoSession it
     * obtains is cached and reused by that instance. It takes TokenInteractor directly, so
     * building it also builds the token singleton if that does not exist yet. Its
     * IABTestInteractor is unscoped, so it gets its own copy.
     */
    @Provides
    public AuthInteractor authInteractor(RxBus rxBus, RestClient restClient, Lazy<DaoSession> daoSession,
                                         Context context, IABTestInteractor abTestInteractor, TokenInteractor tokenInteractor,
                                         SharedHelper sharedHelper) {
        return new AuthInteractorImpl(rxBus, restClient, daoSession, context, abTestInteractor, tokenInteractor, sharedHelper);
    }

    /**
     * Unscoped, so the auth and sync interactors each get a separate ABTestInteractor built from
     * the same REST client, Context and SharedHelper bindings.
     */
    @Provides
    public IABTestInteractor iabTestInteractor(RestClient restClient, Context context,
                                               SharedHelper sharedHelper) {
        return new ABTestInteractor(restClient, context, sharedHelper);
    }

    /**
     * Package-private and unscoped. Its factory calls it with a newly wrapped
     * Lazy<TokenInteractor> on each request.
     */
    @Provides
    IAlternativeWordInteractor alternativeWordInteractor(RestClient restClient,
                                                         Provider<DaoSession> daoSessionProvider,
                                                         Lazy<TokenInteractor> tokenInteractor, RxBus rxBus,
                                                         SharedHelper sharedHelper) {
        return new AlternativeWordInteractor(restClient, daoSessionProvider, tokenInteractor, rxBus, sharedHelper);
    }

    /**
     * The constructor takes the REST client first and the bus fourth, so the arguments are
     * reordered from the parameter list.
     */
    @Provides
    public ISchoolProgressInteractor schoolProgressInteractor(RxBus rxBus,
                                                              RestClient restClient,
                                                              Provider<DaoSession> daoSession,
                                                              Lazy<TokenInteractor> tokenInteractor,
                                                              SharedHelper sharedHelper) {
        return new SchoolProgressInteractor(restClient, daoSession, tokenInteractor,
                rxBus, sharedHelper);
    }

    /**
     * Unscoped. The image preloader and the three browse singletons therefore each keep their own
     * AccessCheckInteractor.
     */
    @Provides
    public IAccessCheckInteractor accessCheckInteractor(Provider<DaoSession> daoSession,
                                                        SharedHelper sharedHelper) {
        return new AccessCheckInteractor(daoSession, sharedHelper);
    }

    /**
     * The constructor takes the DAO provider before the REST client, which is the reverse of the
     * parameter order.
     */
    @Provides
    public IPlaylistInteractor playlistInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                                                  Lazy<TokenInteractor> tokenInteractorLazy, RxBus rxBus,
                                                  SharedHelper sharedHelper) {
        return new PlaylistInteractor(daoSession, restClient, tokenInteractorLazy, rxBus, sharedHelper);
    }

    /**
     * Unscoped. Each request, including the one from the sync interactor, builds a new
     * CCaptionsInteractor.
     */
    @Provides
    public ICCaptionsInteractor ccaptionsInteractor(RestClient restClient, Provider<DaoSession> daoSessionProvider,
                                                    Lazy<TokenInteractor> tokenInteractorLazy,
                                                    RxBus rxBus, SharedHelper sharedHelper) {
        return new CCaptionsInteractor(restClient, daoSessionProvider, tokenInteractorLazy, rxBus, sharedHelper);
    }

    /**
     * Binds IContentDataInteractor to ContentLoadInteractor. The audio and all-content browsers
     * receive it.
     */
    @Provides
    public IContentDataInteractor contentDataInteractor(RestClient restClient, Provider<DaoSession> daoSessionProvider,
                                                        Lazy<TokenInteractor> tokenInteractorLazy,
                                                        RxBus rxBus,
                                                        IAudioRepository audioRepository,
                                                        SharedHelper sharedHelper) {
        return new ContentLoadInteractor(restClient, daoSessionProvider, tokenInteractorLazy, rxBus, audioRepository, sharedHelper);
    }

    /**
     * Takes DaoSession itself instead of a Provider, so the session is resolved once, when this
     * unscoped interactor is built, and kept for its lifetime. It also needs a RecombeeClient
     * binding.
     */
    @Provides
    public GetRecomendationInteractor provideGetRecomendationInteractor(RecombeeClient client, DaoSession daoSession,
                                                                        SharedHelper sharedHelper, RestClient restClient){
        return new GetRecomendationInteractor(client, daoSession, sharedHelper, restClient);
    }

    @Provides
    public IAdsInfoInteractor provideAdsInteractor(RestClient restClient, Context context,
                                                   @Named("deviceClass") String deviceClass,
                                                   SharedHelper sharedHelper) {
        return new AdsInfoInteractor(restClient, context, deviceClass, sharedHelper);
    }

    /**
     * Like the recommendation provider, it receives a resolved DaoSession rather than a Provider,
     * and it builds a new repository for every injection.
     */
    @Provides
    public INextContentRepository provideNextContentRepository(SharedHelper sharedHelper, DaoSession daoSession) {
        return new NextContentRepository(sharedHelper, daoSession);
    }
}
