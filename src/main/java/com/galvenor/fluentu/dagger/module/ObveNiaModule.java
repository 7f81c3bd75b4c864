/*
 * Supplies the objects a game-plan session needs and the long-lived manager that runs sessions.
 * The manager is built once and holds a Provider for the session builder. Each session builder
 * pulls in a new config, a new character-mapping list and a new fake-definition builder, while the
 * variant table parsed from the asset is shared. The config reads the active user row and the
 * stored settings, and while doing so it also writes the application-wide speaking-question flag.
 * Nothing below the manager and the variant table is scoped, so each resolution repeats the
 * database loads.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Module for game plan manager
 */
@Module
public class ObveNiaModule {

    /**
     * This is unscoped, so each call builds a new session builder. ObveNiaManager pulls it
     * through a Provider, so every session gets a new builder with current config and user.
     */
    @Provides
    public ObveNiaSessionBuilder provideObveNiaBuilder(
            DaoSession daoSession,
            IDefinitionSyncInteractor definitionSyncInteractor,
            List<FCharacterMapping> characterMapping,
            Map<Integer, List<int[]>> gamPlanVariants,
            FakeDefinitionBuilder fakeDefinitionBuilder,
            ICCaptionsInteractor captionsInteractor,
            SyncCaptionsInteractor syncCaptionsInteractor,
            SharedHelper sharedHelper) {

        return new ObveNiaSessionBuilder(daoSession,
                definitionSyncInteractor,
                characterMapping,
                gamPlanVariants,
                fakeDefinitionBuilder,
                captionsInteractor,
                syncCaptionsInteractor,
                sharedHelper);
    }

    /**
     * Unscoped, so each call makes a builder over the definition DAO and a config built for this
     * call, which follows the user's settings at that moment.
     */
    @Provides
    public FakeDefinitionBuilder provideFakeDefinitionBuilder(DaoSession daoSession, ObveNiaConfig obveNiaConfig) {
        return new FakeDefinitionBuilder(
                daoSession.getFDefinitionDao(),
                obveNiaConfig);
    }

    /**
     * Only Japanese needs the mapping rows. Every other language gets an empty list rather than
     * null, which passes the not-null check on provided values and skips a full table load.
     */
    @Provides
    public List<FCharacterMapping> provideFCharacterMappings(DaoSession daoSession, SharedHelper sharedHelper) {
        if (LanguageUtils.isJapanese(sharedHelper.getUserLanguage()))
            return daoSession.getFCharacterMappingDao().loadAll();

        return new ArrayList<>();
    }

    @Provides
    @Singleton
    public Map<Integer, List<int[]>> getGamePlanvariants(Context context) {
        // This stays null if the asset cannot be opened or read. The not-null check on provided
        // values then throws, so a missing asset fails at injection time.
        Map<Integer, List<int[]>> obveNiaVariants = null;

        try {
            InputStream is = context.getAssets().open("obveniaCases.txt");
            obveNiaVariants = Utils.getOrderObveNiaItems(is);
        } catch (IOException e) {
            e.printStackTrace();
            Timber.e(e.getCause());
        }

        return obveNiaVariants;
    }

    /**
     * Each call builds a new config from the active user and the stored settings. The speaking
     * flag and the four typing-question flags are each looked up by the same active id, language
     * level and language.
     */
    @Provides
    public ObveNiaConfig provideObveNiaConfig(FUser user, SharedHelper sharedHelper) {
        ObveNiaConfig obveNiaConfig = new ObveNiaConfig();

        obveNiaConfig.currentLang = sharedHelper.getUserLanguage();
        obveNiaConfig.currentLocale = sharedHelper.getUserLocale();

        obveNiaConfig.userHiddenSubt = sharedHelper.getListUserHidedSubtitlesForLanguage();

        // Writes a static flag shared across the app, not a config field. It must be set before
        // allowCaptionQuestions below, which reads it.
        FluentUApplication.swqEnabled = sharedHelper.isSpeakingQuestionEnabled(
                sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
        obveNiaConfig.wq2LearnEnabled = sharedHelper.isTypingQuestion1LearnEnabled(
                sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
        obveNiaConfig.wq3LearnEnabled = sharedHelper.isTypingQuestion2LearnEnabled(
                sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
        obveNiaConfig.wq2RfrEnabled = sharedHelper.isTypingQuestion1ReviewEnabled(
                sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());
        obveNiaConfig.wq3RfrEnabled = sharedHelper.isTypingQuestion2ReviewEnabled(
                sharedHelper.getUserActiveId(), user.getLanguageLevel(), sharedHelper.getUserLanguage());


        if (LanguageUtils.isChinese(sharedHelper.getUserLanguage())) {
            obveNiaConfig.isChinese = true;
            obveNiaConfig.isLatinChar = user.getUsePinyInQuestions() == 1;
            obveNiaConfig.isHieroglyphChar = user.getUseChineseCharQuestions() == 1;
            // A Chinese learner with both question styles off still gets Latin questions. Pinyin 0
            // and characters 0 gives isLatinChar true and isHieroglyphChar false; pinyin 0 and
            // characters 1 gives false and true.
            if (!obveNiaConfig.isHieroglyphChar &&
                    !obveNiaConfig.isLatinChar)
                obveNiaConfig.isLatinChar = true;
        } else if (LanguageUtils.isJapanese(sharedHelper.getUserLanguage())) {

            obveNiaConfig.isLatinChar = false;
            obveNiaConfig.isHieroglyphChar = true;
            obveNiaConfig.isJapanese = true;

        } else if (LanguageUtils.isKorean(sharedHelper.getUserLanguage())) {

            // Korean sets the same character flags as Japanese but leaves isJapanese and isChinese
            // unset.
            obveNiaConfig.isLatinChar = false;
            obveNiaConfig.isHieroglyphChar = true;

        } else {

            obveNiaConfig.isLatinChar = true;
            obveNiaConfig.isHieroglyphChar = false;

        }

        // True for every language but Chinese, and for Chinese only when the user's traditional
        // flag is 1. The language here is read through the active-id overload, unlike the calls
        // above.
        obveNiaConfig.useTraditional = !LanguageUtils.isChinese(sharedHelper.getUserLanguage(sharedHelper.getUserActiveId())) ||
                user.getUseTraditional() == 1;

        // This reduces to "not English, or speaking questions on". An English locale with
        // swqEnabled false gives false; any other language gives true.
        obveNiaConfig.allowCaptionQuestions = !LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage()) ||
                (LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage()) && FluentUApplication.swqEnabled);

        obveNiaConfig.userId = user.getUserId();
        obveNiaConfig.setSrsSettings(sharedHelper.getSRSSettings());

        return obveNiaConfig;
    }

    @Provides
    public FUser provideUser(DaoSession daoSession, SharedHelper sharedHelper) {
        // Loads the row keyed by the active id cast to long. The config provider calls methods on
        // the result at once, so it needs a loaded user.
        return daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
    }

    /**
     * Singleton, so one manager lives as long as the component. DaoSession and SpeechFacade also
     * come in as Providers, so the manager gets them when it uses them instead of holding
     * instances fixed at construction.
     */
    @Provides
    @Singleton
    public ObveNiaManager provideObveNiaManager(Provider<ObveNiaSessionBuilder> obveNiaBuilder,
                                                  FluencyInteractor fluencyInteractor,
                                                  VocabInteractor vocabInteractor,
                                                  Context context,
                                                  DailyGoalInteractor dailyGoalInteractor,
                                                  Provider<DaoSession> daoSession,
                                                  Provider<SpeechFacade> speechFacadeProvider,
                                                  ISchoolProgressInteractor schoolProgressInteractor,
                                                  SharedHelper sharedHelper) {
        Timber.d("provideObveNiaManager");
        return new ObveNiaManager(
                obveNiaBuilder,
                fluencyInteractor,
                vocabInteractor,
                context,
                dailyGoalInteractor,
                daoSession,
                speechFacadeProvider,
                schoolProgressInteractor,
                sharedHelper);
    }
}
