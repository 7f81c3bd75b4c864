/*
 * Dagger module that builds the objects behind the session builder from local data: a case map
 * read from an asset, the character mappings and user loaded through the DAO session, and a
 * per-user ObveNiaConfig read from AppPreferences. The config feeds the fake definition builder,
 * which together with the mappings and cases feeds the session builder, and the singleton
 * ObveNiaManager reaches that builder through a Provider. Only the case map and the manager are
 * @Singleton; every other method runs again on each injection.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.sync.DailyGoalRepository;
import app.sync.FluencySyncer;
import app.sync.SchoolProgressSource;
import app.sync.VocabSyncRepository;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;
import audio.SpeechPlayer;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import data.api.VocabRepository;
import definitions.DefinitionDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

import logging.Logger;

@Module
public final class ObveNiaModule {


    /**
     * Opens obveniaCases.txt from the APK assets and parses it with TextUtils2.parseMarkerMap. If
     * opening or parsing throws IOException, the error is printed and logged and null is returned
     * instead of a map.
     */
    @Provides @Singleton public Map<Integer, List<int[]>> provideObveNiaCases(Context context) {
        Map<Integer, List<int[]>> cases = null;

        try {
            cases = TextUtils2.parseMarkerMap(context.getAssets().open("obveniaCases.txt"));
        }catch (IOException e){
            e.printStackTrace();
            Logger.error(e.getCause());
        }

        return cases;
    }

    /**
     * Loads every FCharacterMapping row only when the user language is Japanese; for any other
     * language a new empty ArrayList is returned, so callers get a list either way.
     */
    @Provides public List<FCharacterMapping> provideCharacterMappings(DaoSession daoSession){
        if (LanguageUtils.isJapanese(AppPreferences.getInstance().getUserLang()))
            return daoSession.getFCharacterMappingDao().loadAll();

        return new ArrayList<>();
    }

    @Provides
    public FakeDefinitionBuilder provideFakeDefinitionBuilder(DaoSession daoSession,
                                                              ObveNiaConfig config){
        // Gives the builder the definition DAO from the session plus the config built for this
        // injection.
        return new FakeDefinitionBuilder(daoSession.getFDefinitionDao(), config);
    }

    /**
     * Unscoped, so each injection builds a new session builder; its mappings, cases and fake
     * definition builder come from the other bindings of this module.
     */
    @Provides public ObveNiaSessionBuilder provideObveNiaSessionBuilder(DaoSession daoSession,
                                                                   com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor defByIdsUseCase,
                                                                   List<FCharacterMapping> fCharacterMappings,
                                                                   Map<Integer, List<int[]>> obveNiaCases,
                                                                   FakeDefinitionBuilder fakeDefinitionBuilder,
                                                                   com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor contentRepository,
                                                                   SyncCaptionsInteractor syncCaptionsInteractor,
                                                                   com.galvenor.fluentu.utils.SharedHelper sharedHelper){
        return new ObveNiaSessionBuilder(daoSession, defByIdsUseCase, fCharacterMappings, obveNiaCases,
                fakeDefinitionBuilder, contentRepository, syncCaptionsInteractor, sharedHelper);
    }

    /**
     * The session builder, DAO session and speech facade arrive as Providers, so the manager can
     * obtain them after construction; the remaining dependencies are passed in as instances.
     */
    @Provides  @Singleton public ObveNiaManager provideObveNiaManager(
            Provider<ObveNiaSessionBuilder> obveNiaSessionBuilderServiceProvider,
            com.galvenor.fluentu.interactors.FluencyInteractor fluencySyncer,
            com.galvenor.fluentu.interactors.VocabInteractor vocabSyncRepository,
            Context context, com.galvenor.fluentu.interactors.DailyGoalInteractor obveNiaRepository,
            Provider<DaoSession> daoSession,
            Provider<com.galvenor.fluentu.utils.speech.SpeechFacade> speechPlayer,
            com.galvenor.fluentu.interactors.ISchoolProgressInteractor schoolProgressSource,
            com.galvenor.fluentu.utils.SharedHelper sharedHelper){
        Logger.log("provideObveNiaManager");
        return new ObveNiaManager(obveNiaSessionBuilderServiceProvider, fluencySyncer, vocabSyncRepository, context, obveNiaRepository, daoSession, speechPlayer, schoolProgressSource, sharedHelper);
    }



    /**
     * Builds a new config from the singleton AppPreferences and the given user; mUser must be
     * non-null, since its language level is read before any branch.
     */
    @Provides public ObveNiaConfig provideObveNiaConfig(FUser mUser){
        ObveNiaConfig obveNiaConfig = new ObveNiaConfig();
        AppPreferences preferences = AppPreferences.getInstance();
        obveNiaConfig.currentLang = preferences.getUserLang();


        // Each of the five question toggles is looked up by the same triple: active user id, the
        // user's language level and the current user language.
        obveNiaConfig.swqEnabled =
                preferences.isSpeakingQuestionOn(
                    preferences.getActiveUserId(),
                    mUser.getLanguageLevel(),
                    preferences.getUserLang()
                );


        obveNiaConfig.wq2LearnEnabled =
                preferences.isTypingQuestion1LearnOn(
                preferences.getActiveUserId(),
                mUser.getLanguageLevel(),
                preferences.getUserLang()
                );

        obveNiaConfig.wq3LearnEnabled =
                preferences.isTypingQuestion2LearnOn(
                        preferences.getActiveUserId(),
                        mUser.getLanguageLevel(),
                        preferences.getUserLang()
                );

        obveNiaConfig.wq2RfrEnabled =
                preferences.isTypingQuestion1ReviewOn(
                        preferences.getActiveUserId(),
                        mUser.getLanguageLevel(),
                        preferences.getUserLang()
                );

        obveNiaConfig.wq3RfrEnabled =
                preferences.isTypingQuestion2ReviewOn(
                        preferences.getActiveUserId(),
                        mUser.getLanguageLevel(),
                        preferences.getUserLang()
                );


        // Script flags by language: Chinese takes the pinyin and character choices from the user
        // record, Japanese and a case-insensitive "korean" ask only characters, and every other
        // language only Latin script. The Korean branch leaves isChinese and isJapanese untouched.
        // Example: a Chinese user with both choices 0 ends with isLatinChar true and
        // isHieroglyphChar false.
        if (LanguageUtils.isChinese(preferences.getUserLang())){
            obveNiaConfig.isChinese = true;
            obveNiaConfig.isLatinChar = mUser.getUsePinyInQuestions() == 1;
            obveNiaConfig.isHieroglyphChar = mUser.getUseChineseCharQuestions() == 1;

            // at least one character form has to be asked
            if (!obveNiaConfig.isHieroglyphChar && !obveNiaConfig.isLatinChar)
                obveNiaConfig.isLatinChar = true;

        } else if (LanguageUtils.isJapanese(preferences.getUserLang())){
            obveNiaConfig.isLatinChar = false;
            obveNiaConfig.isHieroglyphChar = true;
            obveNiaConfig.isJapanese = true;
        } else if (preferences.getUserLang().equalsIgnoreCase("korean")){
            obveNiaConfig.isLatinChar = false;
            obveNiaConfig.isHieroglyphChar = true;

        } else {
            obveNiaConfig.isLatinChar = true;
            obveNiaConfig.isHieroglyphChar = false;
        }

        // True for every non-Chinese language regardless of the user flag; for Chinese only when
        // getUseTraditional() is 1. Example: a Spanish user gets true, a Chinese user with the
        // flag 0 gets false. This check reads the language through the overload keyed by active
        // user id.
        obveNiaConfig.useTraditional =
                !LanguageUtils.isChinese(
                        preferences.getUserLang(preferences.getActiveUserId()))
                        || mUser.getUseTraditional() == 1;

        obveNiaConfig.allowCaptionQuestions = true;

        obveNiaConfig.userId = mUser.getUserId();

        SharedPreferences mSharedPref = preferences.sharedPreferences;
        // SRS settings are stored as JSON under srs_settings; a missing key or JSON that Gson
        // fails to parse both leave srsSettings null, and that null is still passed to
        // setSrsSettings.
        String json = mSharedPref.getString("srs_settings", null);
        SRSSettings srsSettings = null;
        if (json != null) {
            Gson gson = new Gson();

            try {
                srsSettings = (SRSSettings) gson.fromJson(json, SRSSettings.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }



        obveNiaConfig.setSrsSettings(srsSettings);


        return obveNiaConfig;
    }

    @Provides public FUser provideUser(final DaoSession daoSession) {
        AppPreferences preferences = AppPreferences.getInstance();


        // Looks up the user row whose key is the active user id, widened to long.
        return daoSession.getFUserDao().load((long) preferences.getActiveUserId());
    }

}
