/*
 * Robolectric test of the reminder step, run without a backend. The activity starts with the
 * sign-up flag and a language, the time picker is set to 19:30, and next is clicked. The test
 * checks the stored time text, and checks that QuestionsActivity is started for the age question.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionType;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily reminder during sign-up: the picked time is kept for the account in the 12-hour form
 * and the age question follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectDailyReminderActivityTest {

    @Test
    public void theTimeIsKeptAndTheAgeQuestionFollows() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        Intent start = new Intent(app, SelectDailyReminderActivity.class)
                .putExtra("is_signup_flow", true).putExtra("language_extra", "Spanish");
        SelectDailyReminderActivity activity = Robolectric.buildActivity(SelectDailyReminderActivity.class, start).setup().get();

        // Hour 19 in 24-hour form becomes 7 PM, so 19:30 is expected back as "07:30PM": the hour
        // is zero-padded and the marker follows with no space.
        activity.binding.timePicker.setHour(19);
        activity.binding.timePicker.setMinute(30);
        activity.binding.tbNext.performClick();

        // Read right after the click with no looper idling, so the time is saved before the click
        // returns.
        assertEquals("07:30PM", app.getApplicationComponent().sharedHelper().getSignDataModels().time);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QuestionType.AGE, next.getIntExtra(QuestionsActivity.EXTRA_QUESTION_TYPE, 0));
    }
}
