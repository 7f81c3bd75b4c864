package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Review set: the words whose review is due are counted; a word not yet due is not. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenRfrSetActivityTest {

    private FluentUApplication app;

    @Before
    public void storeTwoWordsDueAndOneLater() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        long now = System.currentTimeMillis() / 1000;
        for (long definition = 3001; definition <= 3003; definition++) {
            FuVocab vocab = new FuVocab();
            vocab.setDefinitionId(definition);
            vocab.setUserId(7L);
            vocab.setContentId(1001L);
            vocab.setCaptionId(0L);
            vocab.setIsVisible(1);
            vocab.setIsAlreadyKnow(0);
            vocab.setAddedByUser(1);
            vocab.setAddDate(now - 86400 * 7);
            dao.getFuVocabDao().insert(vocab);
            FuFluency fluency = new FuFluency();
            fluency.setDefinitionId((int) definition);
            fluency.setCaptionId(0);
            fluency.setL1CorrQuiz(1);
            fluency.setL2CorrQuiz(0);
            fluency.setL1InCorrQuiz(0);
            fluency.setL2InCorrQuiz(0);
            fluency.setAlreadyKnown(0);
            fluency.setIteration(1);
            fluency.setInterval(1);
            fluency.setEf(2.5f);
            fluency.setLastAnswer(now - 86400 * 2);
            fluency.setDue(definition == 3003 ? now + 86400 : now - 86400);
            dao.getFuFluencyDao().insert(fluency);
        }
    }

    @Test
    public void theWordsDueForReviewAreCounted() throws Exception {
        InbetweenRfrSetActivity activity = Robolectric.buildActivity(InbetweenRfrSetActivity.class,
                InbetweenRfrSetActivity.newIntent(app)).setup().get();
        LearnModeActivityTest.settle();
        assertEquals("2", activity.binding.tvItemsCount.getText().toString());
    }
}
