package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My vocab: the user's saved words are counted, and "learn" starts a quiz on them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenMyVocabActivityTest {

    private FluentUApplication app;

    @Before
    public void storeThreeWordsInTheUsersVocab() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        // Learning one's vocab is for paying users: the user is stored as the sync stores a user
        // the backend stand-in has marked paid (premium plan 2).
        FUser user = dao.getFUserDao().load(7L);
        user.setPremiumPlan(2);
        dao.getFUserDao().update(user);
        for (long definition = 3001; definition <= 3003; definition++) {
            FuVocab vocab = new FuVocab();
            vocab.setDefinitionId(definition);
            vocab.setUserId(7L);
            vocab.setContentId(1001L);
            vocab.setCaptionId(0L);
            vocab.setIsVisible(1);
            vocab.setIsAlreadyKnow(0);
            vocab.setAddedByUser(1);
            vocab.setAddDate(1735689600L);
            dao.getFuVocabDao().insert(vocab);
        }
    }

    /** Lets the app's background work post its results and the main looper run them. */
    private static void idle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theVocabIsCountedAndLearnStartsAQuizOnIt() {
        InbetweenMyVocabActivity activity = Robolectric.buildActivity(InbetweenMyVocabActivity.class,
                InbetweenMyVocabActivity.createIntent(app)).setup().get();
        idle();
        assertEquals("3", activity.binding.tvItemsCount.getText().toString());

        activity.binding.llLearn.performClick();
        idle();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertNotNull(quiz);
        assertEquals(LearnModeActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(12, app.getApplicationComponent().obveNiaManager().getLastObveNia().getSessionProgress().getTotalCount());
    }
}
