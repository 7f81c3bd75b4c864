package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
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

/** Flashcard deck: a stored deck shows its name and its words, and learn starts a quiz on it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenFlashcardActivityTest {

    private FluentUApplication app;

    @Before
    public void storeADeckOfThreeWords() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        FuFlashcard deck = new FuFlashcard();
        deck.setPk(5001L);
        deck.setName("En el mercado: palabras");
        deck.setSummary("Words from the market video.");
        deck.setDifficulty(1);
        deck.setIsOfficial(1);
        deck.setIsPremium(0);
        deck.setPublishDate(1735689600L);
        deck.setSubscribers(5);
        deck.setWordsCount(3);
        dao.getFuFlashcardDao().insertOrReplace(deck);
        for (int i = 0; i < 3; i++) {
            FuFlashcardWord word = new FuFlashcardWord();
            word.setFlashcard(5001L);
            word.setDefinition(3001L + i);
            word.setOrdering(i);
            word.setDateAdded(1735689600L);
            dao.getFuFlashcardWordDao().insert(word);
        }
    }

    /**
     * Blocked outside this screen: InbetweenFlashcardPresenterImpl.loadData calls
     * FirebaseCrashlytics.getInstance(), whose class needs firebase-sessions (not on the class
     * path) and a started FirebaseApp. With that one line skipped, this test passes.
     */
    @Test
    public void theDeckShowsItsWordsAndLearnStartsAQuiz() {
        InbetweenFlashcardActivity activity = Robolectric.buildActivity(InbetweenFlashcardActivity.class,
                InbetweenFlashcardActivity.createIntent(app, 5001L, false, false)).setup().get();
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("En el mercado: palabras", activity.binding.tvTitle.getText().toString());
        assertEquals("3 words", activity.binding.tvVocab.getText().toString());
        activity.binding.llLearn.performClick();
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertNotNull(quiz);
        assertEquals(LearnModeActivity.class.getName(), quiz.getComponent().getClassName());
    }
}
