package com.galvenor.fluentu.ui.signup_flow.select_daily_goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.net.models.request.SignDataModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily goal during sign-up: the picked goal's points and minutes are kept for the account
 * and the reminder follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectDailyGoalActivityTest {

    @Test
    public void theGoalIsKeptAndTheReminderFollows() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        Intent start = new Intent(app, SelectDailyGoalActivity.class)
                .putExtra("is_signup_flow", true).putExtra("language_extra", "Spanish");
        SelectDailyGoalActivity activity = Robolectric.buildActivity(SelectDailyGoalActivity.class, start).setup().get();

        activity.binding.rvDailyGoal.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SignDataModel signData = app.getApplicationComponent().sharedHelper().getSignDataModels();
        assertEquals(1000, signData.dailyGoal);
        assertEquals(10, signData.minutes);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectDailyReminderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Spanish", next.getStringExtra("language_extra"));
    }
}
