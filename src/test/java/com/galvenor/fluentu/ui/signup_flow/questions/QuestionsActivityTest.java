/*
 * Robolectric test of the reason-to-learn question, run without a backend. The activity is built
 * through createIntent with CAUSE_LEARN, the sign-up flag and Spanish, and then the third answer
 * row is clicked. The test checks the answer in both of its stored forms, and checks that
 * SelectLevelActivity is started with the flag and the language passed on.
 */
package com.galvenor.fluentu.ui.signup_flow.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Why the user learns, after the language choice: the picked answer is kept for the account
 * (its position in the sign-up data, its id in the marketing answers) and the level follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuestionsActivityTest {

    @Test
    public void theAnswerIsKeptAndTheLevelFollows() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class,
                QuestionsActivity.createIntent(app, QuestionType.CAUSE_LEARN, true, "Spanish")).setup().get();

        // Row index 2 is the third answer on the list.
        activity.binding.lvChooseLanguage.getChildAt(2).performClick();
        // Runs the work the click posted before the stored answers and the started intent are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-up data keeps a position that starts at 1, so row 2 is stored as 3. The
        // marketing answers keep the uuid found at index 2 of answers_learning_cause_uuids.
        assertEquals(3, sharedHelper.getSignDataModels().causeLearn);
        assertEquals(app.getResources().getStringArray(R.array.answers_learning_cause_uuids)[2],
                sharedHelper.getMarketingAnswerModels().whyLearn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectLevelActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(SelectLevelActivity.EXTRA_SIGNUP_FLOW, false));
        assertEquals("Spanish", next.getStringExtra(SelectLevelActivity.EXTRA_LANGUAGE));
    }
}
