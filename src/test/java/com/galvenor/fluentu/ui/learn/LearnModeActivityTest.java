package com.galvenor.fluentu.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.AnswerView;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstFragment;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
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
        dao = storeAVideoWithItsWordsOffline(app);
    }

    /**
     * Offline, a logged-in user and a video with one caption of three featured words, each with a
     * definition and an example, stored as the sync stores them. Shared with the summary's test.
     */
    public static DaoSession storeAVideoWithItsWordsOffline(FluentUApplication app) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DaoSession dao = app.getApplicationComponent().getDaoSession();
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
        definition(dao, 3001L, "querer", "to want");
        definition(dao, 3002L, "comprar", "to buy");
        definition(dao, 3003L, "manzana", "apple");
        caption(dao, 50001L, 0f, 2.5f, "I want to buy apples.", "Quiero", "comprar", "manzanas");
        return dao;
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

    private static void definition(DaoSession dao, long id, String word, String english) {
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

    private static void caption(DaoSession dao, long id, float start, float stop, String english, String... words) {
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

    /**
     * Robolectric draws no frames, so view animations never reach their end by themselves; this
     * runs each running animation of the screen to its end, as the frame clock would.
     */
    public static void endAnimations(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            Animation animation = view.getAnimation();
            if (animation != null && !animation.hasEnded()) {
                animation.getTransformation(AnimationUtils.currentAnimationTimeMillis() + 60_000L, new Transformation());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void next(LearnModeActivity activity) {
        activity.binding.tbNext.performClick();
        endAnimations(activity);
    }

    /** Taps the answer of the shown word question that is (or is not) the asked word. */
    private static void answer(LearnModeActivity activity, boolean right) {
        long asked = activity.presenter.getCurrentEntity().getItemId();
        ViewGroup answers = activity.findViewById(R.id.llAnswers);
        for (int i = 0; i < answers.getChildCount(); i++) {
            AnswerView<?> answer = (AnswerView<?>) answers.getChildAt(i);
            if ((((DefinitionViewModel) answer.getModel()).getDefinitionId() == asked) == right) {
                answer.performClick();
                endAnimations(activity);
                return;
            }
        }
        throw new AssertionError("no such answer");
    }

    private static Fragment shown(LearnModeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /**
     * Plays the plan's first two words: each card is turned to its end, the first word's question
     * is answered right (the points bubble shows), the second word's wrong.
     */
    public static void playTheFirstTwoWords(LearnModeActivity activity) {
        endAnimations(activity);
        assertTrue(shown(activity) instanceof WordCardFragment);
        next(activity);
        next(activity);
        next(activity);
        assertTrue(shown(activity) instanceof WordQuestionFirstFragment);
        answer(activity, true);
        assertTrue(activity.binding.tvBubble.getText().toString().startsWith("+"));
        next(activity);
        assertTrue(shown(activity) instanceof WordCardFragment);
        next(activity);
        next(activity);
        next(activity);
        answer(activity, false);
    }

    @Test
    public void theQuizPlaysThePlanScoresRightAndWrongAnswersAndEndsInTheSessionSummary() {
        ObveNiaManager manager = app.getApplicationComponent().obveNiaManager();
        ObveNiaSession session = manager.buildNextObveNia(new GameMode(1, 1001L)).blockingFirst();
        assertEquals(12, session.getSessionProgress().getTotalCount());

        Intent intent = LearnModeActivity.createIntent(1001L, app, "Video", false, false);
        LearnModeActivity activity = Robolectric.buildActivity(LearnModeActivity.class, intent).setup().get();
        playTheFirstTwoWords(activity);
        assertEquals(1, session.getSessionProgress().getCorrect());
        assertEquals(1, session.getSessionProgress().getIncorrect());

        activity.onDialogDismiss();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(EndOfSessionActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
