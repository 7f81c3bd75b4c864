package com.galvenor.fluentu.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;

import com.galvenor.fluentu.net.models.ServerSettings;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettingsMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Learn mode: the quiz plays the session plan built for a content. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LearnModeActivityTest {

    private FluentUApplication app;
    private DaoSession dao;

    @Before
    public void storeAVideoWithItsWordsOffline() {
        app = AppFixture.pointAppAt(null);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dao = app.getApplicationComponent().getDaoSession();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setPremiumPlan(0);
        user.setRoleCode("student");
        user.setIsTrial(false);
        user.setLanguageLevel(1);
        user.setDailygoal(20);
        dao.getFUserDao().insertOrReplace(user);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        storeServerSettingsAsLoginDoes(sharedHelper);
        FContent content = new FContent(1001L);
        content.setContentType("video");
        content.setTitleEng("En el mercado");
        content.setYoutubeId("mercado01");
        content.setPremiumPlan(0);
        content.setAreCaptDownl(1);
        content.setFeaturedWords(3);
        content.setDurationSec(6f);
        dao.getFContentDao().insertOrReplace(content);
        definition(3001L, "querer", "to want");
        definition(3002L, "comprar", "to buy");
        definition(3003L, "manzana", "apple");
        caption(50001L, 0f, 2.5f, "I want to buy apples.", "Quiero", "comprar", "manzanas");
    }

    /** The server settings the backend stand-in hands out at login, stored as the login stores them. */
    static void storeServerSettingsAsLoginDoes(SharedHelper sharedHelper) {
        try {
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data/settings.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            ServerSettings settings = new Gson().fromJson(all.get("server_settings"), ServerSettings.class);
            sharedHelper.saveSRSSettings(SRSSettingsMapper.mappingSettings(settings.getSrsSettings()));
            sharedHelper.saveDailyGoalVars(settings.getDailyGoalVars());
            sharedHelper.saveDailyGoalLevels(settings.getDailyGoalSettings());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void definition(long id, String word, String english) {
        FDefinition definition = new FDefinition(id);
        definition.setEntitySimple(word);
        definition.setEntityTrad(word);
        definition.setEngDefinition(english);
        definition.setFrequency(40);
        definition.setHasExample(1);
        definition.setUseExample(1);
        definition.setIsWithPoster(0);
        definition.setIsGrammar(0);
        definition.setIsCapitalized(0);
        definition.setLocked(0);
        definition.setAudio(String.valueOf(id + 68000));
        dao.getFDefinitionDao().insertOrReplace(definition);
        FExample example = new FExample(String.valueOf(id + 5000));
        example.setDefinitionId(id);
        example.setEngText("An example of " + english + ".");
        example.setAudio(String.valueOf(id + 69000));
        dao.getFExampleDao().insertOrReplace(example);
    }

    private void caption(long id, float start, float stop, String english, String... words) {
        FCaption caption = new FCaption(id);
        caption.setContent(1001);
        caption.setStartTime(start);
        caption.setStopTime(stop);
        caption.setEngText(english);
        caption.setAreWordsDownl(1);
        caption.setWordsCount(words.length);
        dao.getFCaptionDao().insertOrReplace(caption);
        for (int i = 0; i < words.length; i++) {
            FWord word = new FWord(String.valueOf(id * 10 + i));
            word.setPk(id * 10 + i);
            word.setCaption(id);
            word.setDefinition(3001L + i);
            word.setSimplifyWord(words[i]);
            word.setTraditionalWord(words[i]);
            word.setType("word");
            word.setOrdering(i);
            word.setIgnored(0);
            word.setFeatured(1);
            word.setRemovedSpace(0);
            dao.getFWordDao().insertOrReplace(word);
        }
    }

    @Test
    public void theQuizPlaysTheSessionPlan() {
        ObveNiaManager manager = app.getApplicationComponent().obveNiaManager();
        ObveNiaSession session = manager.buildNextObveNia(new GameMode(1, 1001L)).blockingFirst();
        System.out.println("PROBE session " + session.getSessionProgress().getTotalCount());
        Intent intent = LearnModeActivity.createIntent(1001L, app, "Video", false, false);
        LearnModeActivity activity = Robolectric.buildActivity(LearnModeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("PROBE fragments " + activity.getSupportFragmentManager().getFragments());
    }
}
