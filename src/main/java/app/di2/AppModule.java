/*
 * Supplies app-wide objects to the Dagger graph: the application context, one Room database, one
 * event bus, audio and speech playback, analytics and the learner's study settings. Bindings
 * without Singleton build a new object on each injection. The text-to-speech engine is cached in a
 * field instead of by scope. provideTtsEngine fills it once, and requesting the ResetTTSEngine
 * boolean shuts it down, builds a new one for the current language and rewires the shared
 * SpeechPlayer to it.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.models.LanguageModel;

import dagger.Lazy;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import ads.AdsSource;
import app.api.ApiClient;
import data.api.SettingsInteractor;
import app.sync.AccessTokenLoader;
import app.sync.DailyGoalRepository;
import app.sync.VisitorHashListener;
import app.util.AppPreferences;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import app.util.LanguageUtils;
import audio.AudioPlayer;
import audio.AudioStorage;
import audio.AudioStore;
import audio.SpeechPlayer;
import audio.TtsEngine;
import app.analytics.AnalyticsManager;
import app.analytics.SegmentAnalyticsTracker;
import app.stats.FlashcardQuery;
import app.stats.UserModel;
import app.stats.UserSettings;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import logging.Logger2;
import app.tooltips.FeatureFlags;
import app.tooltips.NotificationHelper;

@dagger.Module
public final class AppModule {
    /**
     * Engine cache read and written by provideTtsEngine and resetTtsEngine; null until the first
     * engine request.
     */
    public TtsEngine ttsEngine;

    @Provides
    public AudioStore provideContentStorage(AppRoomDatabase appRoomDatabase, Context context) {
        return new AudioStorage(appRoomDatabase, context);
    }

    @Provides
    @Singleton
    public DailyGoalAlarmManager provideAppPreferences(Context context) {
        return new DailyGoalAlarmManager(context);
    }

    @Provides
    public AnalyticsManager provideNotifications(Context context) {
        return new SegmentAnalyticsTracker(context);
    }

    @Provides
    public Context provideAppContext(Application application) {
        return application.getApplicationContext();
    }

    // Room
    @Provides
    @Singleton
    public AppRoomDatabase provideAppDatabase(Context context) {
        RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(context, AppRoomDatabase.class, "fluentudb");
        // Room otherwise throws when a query runs on the main thread; this builder permits it.
        builder.allowMainThreadQueries();
        // An existing version 1 file is upgraded through this migration; without a path for a
        // version step Room refuses to open the older database.
        builder.addMigrations(AppRoomDatabase.MIGRATION_1_2);
        return builder.build();
    }

    @Provides
    @Singleton
    public RxBus provideCacheManager() {
        return new RxBus();
    }

    @Provides
    @Named("deviceClass")
    public String provideDeviceClass(Context context) {
        // A resource boolean picks the label, e.g. true gives "Android tablet"; ServiceModule
        // hands it to AdsStatusProvider as deviceClass.
        return context.getResources().getBoolean(R.bool.isTabletDevice) ? "Android tablet" : "Android phone";
    }

    @Provides
    public UserModel provideUserModel(DaoSession daoSession, UserSettings UserSettings) {
        return new FlashcardQuery(daoSession, UserSettings);
    }

    @Provides
    public UserSettings provideUserSettings(DaoSession daoSession) {
        AppPreferences prefs = AppPreferences.getInstance();
        FUser currentUser = daoSession.getFUserDao().load((long) prefs.getActiveUserId());
        UserSettings UserSettings = new UserSettings();
        if (currentUser == null)
            return UserSettings;

        boolean activeLang = LanguageUtils.isChinese(prefs.getUserLang());
        if (activeLang) {
            UserSettings.includeReview = true;
            // Both flags are unboxed, so they must be non-null for this language; only the value 1
            // counts as on.
            UserSettings.includeNew = currentUser.getUsePinyInQuestions().intValue() == 1;
            UserSettings.includeLearned = currentUser.getUseChineseCharQuestions().intValue() == 1;
            // Keeps at least one question kind enabled: with both flags 0, includeNew becomes true
            // and includeLearned stays false.
            if (!UserSettings.includeLearned && !UserSettings.includeNew) {
                UserSettings.includeNew = true;
            }
        } else
            if (LanguageUtils.isJapanese(prefs.getUserLang()) || prefs.getUserLang().equalsIgnoreCase("korean")) {
                // Japanese, or "korean" in any letter case: learned items only, new items off.
                UserSettings.includeNew = false;
                UserSettings.includeLearned = true;
            } else {
                // Any other language: new items only; includeReview is set solely in the Chinese
                // branch.
                UserSettings.includeNew = true;
                UserSettings.includeLearned = false;
            }
        UserSettings.courseId = currentUser.getUserId();
        return UserSettings;
    }

    @Provides
    public SettingsInteractor provideLessonLoader(RxBus rxBus, ApiClient api, Provider<DaoSession> daoSessionProvider,Lazy<AccessTokenLoader> accessTokenLoader,VisitorHashListener visitorHash,
                                                  DailyGoalRepository goalRepository, AdsSource adStatusProvider) {
        // Fully qualified because the imported SettingsInteractor name refers to the data.api
        // interface this binding returns.
        return new app.sync.SettingsInteractor(rxBus, api, daoSessionProvider, accessTokenLoader, visitorHash, goalRepository, adStatusProvider);
    }


    @Provides
    @Singleton
    public AudioPlayer provideTranscriptStore(ApiClient apiClient, AppRoomDatabase database,
                                                    AudioStorage audioStorage, Context context) {
        return new AudioPlayer(apiClient, database, audioStorage, context);
    }


    /**
     * Singleton, so it keeps the engine it was built with until resetTtsEngine swaps its engine
     * field.
     */
    @Provides
    @Singleton
    public SpeechPlayer provideTtsBridge(TtsEngine ttsEngine, AudioPlayer audioPlayer, Context context, Provider<DaoSession> db) {
        return new SpeechPlayer(ttsEngine, audioPlayer, context, db);
    }

    @Provides
    public TtsEngine provideTtsEngine(Context context) {
        AppPreferences prefs = AppPreferences.getInstance();
        Logger2.debug("provideTTSEngine %s", prefs.getUserLang());
        // The language is read and logged on every call but used only when creating, so a language
        // change has no effect until a reset clears the field.
        if (ttsEngine == null) {
            Locale locale = LanguageModel.convertLangToLocale(prefs.getUserLang());
            ttsEngine = new TtsEngine(context, locale);
        }
        return ttsEngine;
    }

    @Provides
    public FeatureFlags provideVoiceRecorder(Context context, SettingsInteractor settingsInteractor) {
        return new NotificationHelper(context, settingsInteractor);
    }

    /**
     * Requesting this boolean performs the reset as a side effect and always yields true; being
     * unscoped, every injection repeats it. If the SpeechPlayer does not exist yet, building it
     * creates the engine that this body then shuts down.
     */
    @Provides
    @Named("ResetTTSEngine")
    public boolean resetTtsEngine(Context context, SpeechPlayer speechPlayer) {
        Logger2.debug("resetTTSEngine");
        if (ttsEngine != null) {
            // Stop current speech, then release the engine; clearing the field makes
            // provideTtsEngine build one for the current language.
            ttsEngine.tts.stop();
            ttsEngine.tts.shutdown();
            ttsEngine = null;
        }
        ttsEngine = provideTtsEngine(context);
        // Points the shared player at the new engine and the engine's callbacks back at the
        // player; otherwise the player keeps the shut-down engine.
        speechPlayer.engine = ttsEngine;
        ttsEngine.listener = speechPlayer;
        return true;
    }
}
