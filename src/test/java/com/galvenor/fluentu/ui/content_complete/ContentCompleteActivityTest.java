package com.galvenor.fluentu.ui.content_complete;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Content complete: a content learned to the end is celebrated; one still to review says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContentCompleteActivityTest {

    private FluentUApplication app;
    private DaoSession dao;

    @Before
    public void storeAVideoWithItsWords() {
        app = AppFixture.pointAppAt(null);
        dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        // Sound off, as the user may set it: Robolectric's MediaPlayer plays no raw resource.
        app.getApplicationComponent().sharedHelper().saveSoundFlag(false);
    }

    private String titleAfterLearning(float strength) {
        FuProgress progress = new FuProgress();
        progress.setContent(1001);
        progress.setLearned(100f);
        progress.setStrength(strength);
        dao.getFuProgressDao().insert(progress);
        ContentCompleteActivity activity = Robolectric.buildActivity(ContentCompleteActivity.class,
                ContentCompleteActivity.createIntent(app, 1001L, false, null, "Video", -1L, 20, 0.5f, false)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.continue_text), activity.binding.actionButton.getText().toString());
        return activity.binding.messageView.getText().toString();
    }

    @Test
    public void aContentLearnedAtFullStrengthIsComplete() {
        assertEquals(app.getString(R.string.title_content_complete), titleAfterLearning(100f));
    }

    @Test
    public void aContentLearnedButWeakeningIsReadyForReview() {
        assertEquals(app.getString(R.string.title_content_rfr), titleAfterLearning(40f));
    }
}
