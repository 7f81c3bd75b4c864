package com.galvenor.fluentu.ui.learn.end_of_session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The summary's "next" tooltip (PEOFS) is the app's TooltipDemo: it shows, and going on closes it for good. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EndOfSessionTooltipTest {

    @Test
    public void theNextTooltipShowsAndGoingOnMarksItWatched() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        app.getApplicationComponent().obveNiaManager().buildNextObveNia(new GameMode(1, 1001L)).blockingFirst();
        LearnModeActivity quiz = Robolectric.buildActivity(LearnModeActivity.class,
                LearnModeActivity.createIntent(1001L, app, "Video", false, false)).setup().get();
        LearnModeActivityTest.playTheFirstTwoWords(quiz);
        quiz.onDialogDismiss();
        Intent summary = shadowOf(quiz).getNextStartedActivity();
        // PEOFS is a guide tooltip: it is offered only while the guide animations are on.
        FluentUApplication.guideAnimationEnabled = true;
        try {
            assertTrue(app.getApplicationComponent().tooltipManager().needShowTooltip("PEOFS"));
            EndOfSessionActivity activity = Robolectric.buildActivity(EndOfSessionActivity.class, summary).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.tooltip.isVisible());

            activity.binding.tbNext.performClick();
            assertNull(activity.tooltip);
            assertFalse(app.getApplicationComponent().tooltipManager().needShowTooltip("PEOFS"));
        } finally {
            FluentUApplication.guideAnimationEnabled = false;
        }
    }
}
