package com.galvenor.fluentu.ui.learn.end_of_session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** End of session: the summary shows how the quiz went. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EndOfSessionActivityTest {

    private FluentUApplication app;

    @Before
    public void storeAVideoWithItsWordsOffline() {
        app = AppFixture.pointAppAt(null);
        LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
    }

    @Test
    public void theSummaryShowsTheAccuracyOfTheAnswers() {
        app.getApplicationComponent().obveNiaManager().buildNextObveNia(new GameMode(1, 1001L)).blockingFirst();
        LearnModeActivity quiz = Robolectric.buildActivity(LearnModeActivity.class,
                LearnModeActivity.createIntent(1001L, app, "Video", false, false)).setup().get();
        LearnModeActivityTest.playTheFirstTwoWords(quiz);
        quiz.onDialogDismiss();
        Intent summary = shadowOf(quiz).getNextStartedActivity();

        EndOfSessionActivity activity = Robolectric.buildActivity(EndOfSessionActivity.class, summary).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.llAccuracy.getVisibility());
        assertEquals("50% (1/2)", activity.binding.tvAccuracy.getText().toString());
    }
}
