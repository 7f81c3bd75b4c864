/*
 * Declares the Dagger component through which the older screens read shared objects: the event
 * bus, the DAO session, repositories, interactors, the API client, and named configuration values
 * and reset flags. Each accessor takes no arguments. Provider classes alongside it wrap eventBus,
 * daoSession, apiClient and syncSettingsInteractor, and check the result for null on every call.
 * The nested builder binds the Application instance into the graph.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Named;
import javax.inject.Singleton;

import app.analytics.AnalyticsManager;
import app.api.ApiClient;
import app.content.audio.AudioContentRepository;
import app.browse.BrowseInteractor;
import app.content.audio.FlashcardListRepository;
import app.content.audio.VideoListQuery;
import app.db.schema.EntityTables;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.tooltips.FeatureFlags;
import app.recommend.RecommenderClient;
import app.sync.ContentStatusRepository;
import app.sync.ProgressManager;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import app.stats.UserModel;
import app.util.ImageUrlBuilder;
import audio.SpeechPlayer;
import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.IdRepository;
import data.api.LessonStore;
import data.api.OfflineStore;
import data.api.SettingsInteractor;
import data.api.StatsRepository;
import data.api.UserStatus;
import data.api.VocabCacheRepository;
import data.api.VocabRepository;
import data.api.FlashcardRepository;
import definitions.DefinitionDataSource;

/**
 * The accessors the older screens read from the application's component. (Its app.di2 module list
 * is not named here: no annotation processor runs, and those modules build this generation's
 * classes from the other generation's types.)
 */
@Component(modules = {
        AndroidInjectionModule.class
})
@Singleton
public interface AppComponent {
        // Read by ConfigProvider, ConfigProvider1, ConfigProviderW and
        // SyncCaptionsInjector.EventBusProviderQ on each get(), and directly by
        // ComponentFactory.create().
        RxBus eventBus();

        // The two String bindings are told apart only by these qualifier names, so each name must
        // match the one on the binding that supplies it.
        @Named("deviceClass")
        String getDeviceClass();

        @Named("serverUrl")
        String getServerUrl();

        RecommenderClient analyticsTracker();

        StatsRepository getStatsRepository();

        SyncCaptionsInteractor mSyncCaptionsInteractor();

        AppRoomDatabase getProvideRoomDatabase();

        FeatureFlags getFeatureFlagService();

        EntityTables getStatTablesRepository();

        FlashcardListRepository flashcardListRepository();

        UserModel userModel();

        SpeechPlayer speechPlayer();

        // SyncCaptionsInjector assigns this to the presenter's appContext field.
        Context provideApplicationContext();

        // Every DaoSession provider here calls this on each get() and keeps nothing, so whatever
        // the component returns is handed straight through.
        DaoSession daoSession();

        RatingContentInteractor ratingInteractor();

        // application(...) binds the given Application as an instance in the graph and returns the
        // builder, so calls can be chained.
        @Component.Builder
        interface Factory {
                @BindsInstance
                Factory application(Application application);
        }

        VocabRepository vocabRepository();

        VocabCacheRepository vocabCacheRepository();

        IdRepository idRepository();

        ContentRepository getBehaviors();

        AudioContentRepository audioContentRepository();
        // The browse interactor over all content (the default case of RepositoryModule).
        BrowseInteractor contentListLoader();
        FlashcardRepository flashcardRepository();
        ImageUrlBuilder imageUrlBuilder();
        LessonStore lessonStore();
        ContentInteractor contentInteractor();
        ProgressManager progressManager();
        ContentStatusRepository contentStatusRepository();
        // Not settingsInteractor(): the program's ApplicationComponent, which the same graph object
        // implements, has a settingsInteractor() of the other generation's type.
        SettingsInteractor syncSettingsInteractor();
        VideoListQuery videoListQuery();
        DefinitionDataSource definitionDataSource();
        OfflineStore offlineStore();
        // Backs ServiceProviderE1, ServiceProviderJ1, ServiceProviderX and
        // SyncCaptionsInjector.ServiceProviderQ; SyncCaptionsInjector also reads it directly into
        // the presenter's wordRepo.
        ApiClient apiClient();
        ObveNiaManager obveNiaManager();
        ObveNiaConfig obveNiaConfig();

        // The reset flags are told apart only by these qualifier strings, which must match those
        // on the bindings that supply them.
        @Named(value = "ResetDataBase")
        boolean resetDatabase();

        @Named(value = "ResetImageLoaderConfig")
        Boolean resetImageLoaderConfig();

        @Named(value = "ResetNetConfig")
        boolean resetNetConfig();

        @Named(value = "ResetTTSEngine")
        boolean resetTtsEngine();

        AnalyticsManager analyticsManager();

        UserStatus userStatus();
}
