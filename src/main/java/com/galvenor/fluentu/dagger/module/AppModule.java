/*
 * Supplies application-wide services to Dagger: the event bus, the preferences helper, the Room
 * database, the speech stack, analytics and several interactors. Most providers just construct an
 * object from their injected arguments. Text-to-speech is the one piece of mutable module state.
 * provideTTSEngine caches an engine in a field, SpeechFacade receives that engine when it is
 * created, and resetTTSEngine rebuilds it for the current user language and hands it to the
 * facade. provideProgressParamConfig reads the active user to decide which character sets progress
 * tracks.
 */
package com.galvenor.fluentu.dagger.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.GetPricingConfigInteractor;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.SettingsInteractorImpl;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.learn_progress.LearnProgressUtil;
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.AnaliticManagerImpl;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.AudioRepository;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class AppModule {

    /**
     * Cached engine shared by provideTTSEngine and resetTTSEngine. It lives on this module
     * instance rather than in a Dagger scope.
     */
    private TTSEngine ttsEngine;

    @Provides
    @Singleton
    RxBus provideBus() {
        return new RxBus();
    }

    /**
     * This provider is unscoped, yet it returns the cached engine. The locale is read from the
     * user language only when the engine is first created, so a later language change takes effect
     * only after resetTTSEngine clears the cache.
     */
    @Provides
    public TTSEngine provideTTSEngine(Context context, SharedHelper sharedHelper) {
        Timber.d("provideTTSEngine %s", sharedHelper.getUserLanguage());
        if (ttsEngine == null) {
            Locale lang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());
            ttsEngine = new TTSEngine(context, lang, sharedHelper);
        }
        return ttsEngine;
    }

    @Provides
    @Singleton
    public SharedHelper provideSharedHelper(Context context) {
        return SharedHelper.Companion.getInstance(context);
    }

    @Provides
    @Singleton
    public AppRoomDatabase provideAppRoomDatabase(Context context) {
        // Opens the Room database file named fluentudb. allowMainThreadQueries stops Room from
        // rejecting queries made on the UI thread, and MIGRATION_1_2 lets a version 1 database be
        // upgraded.
        return Room.databaseBuilder(
                context,
                AppRoomDatabase.class,
                "fluentudb"
        )
                .allowMainThreadQueries()
                .addMigrations(AppRoomDatabase.MIGRATION_1_2)
                .build();
    }

    @Provides
    @Singleton
    public ISpeechEngine provideSpeechEngine(RestClient restClient, AppRoomDatabase appRoomDatabase, AudioRepository cacheAudioDataSource, SharedHelper sharedHelper) {
        return new ISpeechEngine(restClient, appRoomDatabase, cacheAudioDataSource, sharedHelper);
    }

    @Provides
    @Singleton
    public SpeechFacade provideSpeechFacade(TTSEngine ttsEngine, ISpeechEngine speechEngine, Context context, Provider<DaoSession> daoSessionProvider, SharedHelper sharedHelper) {
        return new SpeechFacade(ttsEngine, speechEngine, context, daoSessionProvider, sharedHelper);
    }

    /**
     * Every request for this named boolean rebuilds text-to-speech. The old engine is destroyed
     * and nulled first, so the null check in provideTTSEngine creates a new engine with the
     * current language. The facade then receives that new engine from the field. The return value
     * is always true.
     */
    @Provides
    @Named("ResetTTSEngine")
    public boolean resetTTSEngine(Context context, SpeechFacade speechFacade, SharedHelper sharedHelper) {
        Timber.d("resetTTSEngine");
        if (this.ttsEngine != null) {
            this.ttsEngine.destroy();
            this.ttsEngine = null;
        }
        provideTTSEngine(context, sharedHelper);
        speechFacade.setTtsEngine(ttsEngine);
        return true;
    }

    @Provides
    public IAnaliticManager provideAnalyticManager(Context context){
        return new AnaliticManagerImpl(context);
    }

    /**
     * Binds Context to the application context, so singletons built from it do not hold an
     * activity.
     */
    @Provides
    public Context provideAppContext(Application application) {
        return application.getApplicationContext();
    }

    @Provides
    @Named("deviceClass")
    public String provideDeviceClass(Context context) {
        // Picks the label from the isTablet boolean resource: true gives "Android tablet", and
        // false gives "Android phone".
        return context.getResources().getBoolean(R.bool.isTablet) ? "Android tablet" : "Android phone";
    }

    @Provides
    public ILearnProgressUtil provideLearnProgressUtil(DaoSession daoSession, ProgressParamConfig progressParamConfig) {
        return new LearnProgressUtil(daoSession, progressParamConfig);
    }

    @Provides
    @Singleton
    public IAudioRepository audioRepository(AppRoomDatabase appRoomDatabase, Context context){
        return new AudioRepository(appRoomDatabase, context);
    }

    @Provides
    public ProgressParamConfig provideProgressParamConfig(SharedHelper sharedHelper, DaoSession daoSession){
        // Loads the active user by id. If there is no such user, the config is returned as newly
        // constructed, with no userId set.
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        ProgressParamConfig progressParamConfig = new ProgressParamConfig();
        if (user != null) {
            // For Chinese, each script flag follows a user setting equal to 1, and if both are off
            // Latin is forced on. For example, pinyin 0 and characters 0 give isLatinChar true and
            // isHieroglyphChar false.
            if (LanguageUtils.isChinese(sharedHelper.getUserLanguage())) {
                progressParamConfig.isChinese = true;
                progressParamConfig.isLatinChar = user.getUsePinyInQuestions() == 1;
                progressParamConfig.isHieroglyphChar = user.getUseChineseCharQuestions() == 1;
                if (!progressParamConfig.isHieroglyphChar && !progressParamConfig.isLatinChar) {
                    progressParamConfig.isLatinChar = true;
                }
            } else if (LanguageUtils.isJapanese(sharedHelper.getUserLanguage()) ||
                    LanguageUtils.isKorean(sharedHelper.getUserLanguage())) {
                // For Japanese or Korean, only characters are tracked, and isChinese keeps its
                // constructed value.
                progressParamConfig.isLatinChar = false;
                progressParamConfig.isHieroglyphChar = true;
            } else {
                progressParamConfig.isLatinChar = true;
                progressParamConfig.isHieroglyphChar = false;
            }

            progressParamConfig.userId = user.getUserId();
        }

        return progressParamConfig;
    }

    /**
     * This provider is unscoped, so each injection creates a new SettingsInteractorImpl.
     * TokenInteractor is passed through Lazy, so it is created only on its first get.
     */
    @Provides
    public SettingsInteractor provideSettingsInteractor(RxBus bus, RestClient restClient, Provider<DaoSession> daoSession,
                                                        Lazy<TokenInteractor> tokenInteractor, IABTestInteractor abTestInteractor,
                                                        DailyGoalInteractor dailyGoalInteractor, IAdsInfoInteractor adsInfoInteractor, SharedHelper sharedHelper){
        return new SettingsInteractorImpl(bus, restClient, daoSession, tokenInteractor, abTestInteractor, dailyGoalInteractor, adsInfoInteractor, sharedHelper);
    }

    @Provides
    public IGetPricingConfugInteractor providePricingConfigInteractor(SharedHelper sharedHelper){
        return new GetPricingConfigInteractor(sharedHelper);
    }

    @Provides
    @Singleton
    public DailyGoalAlarmManager provideAlarmManager(Context context){
        return new DailyGoalAlarmManager(context);
    }

    /**
     * Because this takes a SettingsInteractor, each new tooltip manager also receives a newly
     * built SettingsInteractorImpl.
     */
    @Provides
    public ITooltipManager provideTooltipManager(Context context, SettingsInteractor settingsInteractor, SharedHelper sharedHelper){
        return new TooltipsManager(context, settingsInteractor, sharedHelper);
    }
}
