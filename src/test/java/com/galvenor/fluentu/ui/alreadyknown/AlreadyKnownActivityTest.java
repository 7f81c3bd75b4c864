package com.galvenor.fluentu.ui.alreadyknown;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Already-known words: the words the user marked as known are listed, the others are not. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AlreadyKnownActivityTest {

    private FluentUApplication app;

    @Before
    public void storeTwoKnownWordsAndOneToLearn() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        for (long definition = 3001; definition <= 3003; definition++) {
            FuVocab vocab = new FuVocab();
            vocab.setDefinitionId(definition);
            vocab.setUserId(7L);
            vocab.setContentId(1001L);
            vocab.setCaptionId(0L);
            vocab.setIsVisible(1);
            vocab.setIsAlreadyKnow(definition == 3002 ? 0 : 1);
            vocab.setAddedByUser(1);
            vocab.setAddDate(1735689600L);
            dao.getFuVocabDao().insert(vocab);
        }
    }

    @Test
    public void theWordsMarkedKnownAreListed() throws Exception {
        AlreadyKnownActivity activity = Robolectric.buildActivity(AlreadyKnownActivity.class,
                AlreadyKnownActivity.buildIntent(app)).setup().get();
        LearnModeActivityTest.settle();
        assertEquals("2", activity.getBinding().tvItemsCount.getText().toString());
        assertEquals(2, activity.getBinding().vwVocab.adapter.getItemCount());
    }
}
