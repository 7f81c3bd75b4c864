/*
 * Root Dagger graph for the app, a single @Singleton component built from the Application
 * instance. The listed modules supply its bindings, and the inject methods fill the fields of the
 * application, one toolbar activity and three broadcast receivers. Its getter methods expose
 * chosen bindings to components that declare it as a dependency, such as the assignments, browse,
 * courses and audio components, which can see only what is exposed here. Build it through the
 * Builder, passing the Application, before building any dependent component, since those builders
 * require this instance.
 */
package com.galvenor.fluentu.dagger.component;

import android.app.Application;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.module.ActivityBuilder;
import com.galvenor.fluentu.dagger.module.AppModule;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.AlarmBroadcastReceiver;
import com.galvenor.fluentu.utils.BootReceiver;
import com.galvenor.fluentu.utils.DatabaseInitializer;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.recombee.api_client.RecombeeClient;

import audio.AudioPlayer;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        NetworkModule.class,
        DBModule.class,
        ObveNiaModule.class,
        InteractorModule.class,
        ActivityBuilder.class
})
public interface ApplicationComponent {

    // Members injection fills the @Inject fields of an object that already exists; Android creates
    // the application, activities and receivers itself, so they cannot be built by constructor
    // injection.
    void inject(FluentUApplication application);

    void inject(GenericToolbarActivity activity);

    // Receivers get their own overloads because Dagger chooses the inject method by parameter
    // type, and each receiver type needs a matching one.
    void inject(StreakAlarmReceiver streakAlarmReceiver);

    void inject(AlarmBroadcastReceiver streakAlarmReceiver);

    void inject(BootReceiver bootReceiver);

    // The Builder is the only way the Application enters the graph, and build fails if application
    // was never called.
    @Component.Builder
    interface Builder {
        @BindsInstance
        ApplicationComponent.Builder application(Application application);

        ApplicationComponent build();
    }

    // Provision methods start here: each returns this graph's binding for its type, and dependent
    // components call them to satisfy their own constructors, so removing or renaming one breaks
    // every dependent that uses it.
    Context getAppContext();

    DaoSession getDaoSession();

    FTSearchManager getFtSearchManager();

    ObveNiaConfig getObveNiaConfig();

    ImageUrlBuilder getImageUrlBuilderContent();

    ILearnProgressUtil getLearnProgressUtil();

    TTSEngine getTextTTSEngine();

    ISpeechEngine getISpeechEngine();

    ITooltipManager tooltipManager();

    DatabaseInitializer getDatabaseInitializer();

    IVocabInteractor getVocabInteractor();

    IPlaylistInteractor playlistInteractor();

    BrowseVideoInteractor getVideoInteractor();

    BrowseAudioInteractor getAudioInteractor();

    BrowseFlashcardInteractor getFlashcardInteractor();

    BrowseAllInteractor getBrowseAllInteractor();

    IBestContentInteractor getBestContentInteractor();

    IDialogueInteractor getDialogueInteractor();

    ProgressInteractor getProgressInteractor();

    ContentStatusInteractor getContentStatusInteractor();

    SyncCaptionsInteractor getSyncCaptionsInteractor();

    ICCaptionsInteractor getCCaptionInteractor();

    IContentDataInteractor contentDataInteractor();

    UserVocabRFRInteractor userVocabRfrInteractor();

    SettingsInteractor settingsInteractor();

    SyncInteractor syncInteractor();

    EventsInteractor eventsInteractor();

    RestClient restClient();

    AppRoomDatabase getAppRoomDatabase();

    AudioPlayer getAudioPlayer();

    IFlashcardInteractor getFlashCardInteractor();

    ObveNiaManager obveNiaManager();

    RecombeeClient recombeeclient();

    // A @Named qualifier must match the providing binding's qualifier exactly, or Dagger reports
    // the binding as missing.
    @Named("serverUrl")
    String getServerUrl();

    @Named("deviceClass")
    String deviceClass();

    // Several bindings here share the type boolean, so only the qualifier tells them apart, and a
    // getter without it would ask for an unqualified boolean.
    @Named("ResetDataBase")
    boolean resetDatabaseConfig();

    @Named("ResetNetConfig")
    boolean resetNetConfig();

    @Named("ResetTTSEngine")
    boolean resetTTSEngine();

    @Named("ResetImageLoaderConfig")
    Boolean resetImageLoaderConfig();

    SpeechFacade getSpeechFacadel();

    SharedHelper sharedHelper();

    IDefinitionSyncInteractor getDefinitionInteractor();

    IAnaliticManager getAnaliticManager();

    RxBus getRxBus();

    IRatingInteractor getRatingInteractor();

    RatingContentInteractor ratingContentInteractor();

    // The assignments component builds its presenter from this getter together with getDaoSession,
    // getProgressInteractor, getRxBus, accessCheckInteractor and sharedHelper, and it takes
    // getImageUrlBuilderContent for the fragment.
    IAssignmentsInteractor assignmentsInteractor();

    IGetPricingConfugInteractor pricingConfigIntercator();

    IAdsInfoInteractor adsInteractor();

    IAccessCheckInteractor accessCheckInteractor();

}
