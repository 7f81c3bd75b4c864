package com.galvenor.fluentu.ui.signup_flow.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivityTest;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Sign-up, second step: the password rules are shown until they are met, then the account is
 * created on the backend stand-in, signed in, with the reminder picked during sign-up, and the
 * plans follow, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignPasswordActivityTest {

    private BackendServer server;

    @Before
    public void startTheBackend() throws Exception {
        server = AppFixture.startBackend();
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void theRulesShowUntilMetThenTheAccountIsCreated() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(server);
        // Sign-up starts from the log-in screen, which closes; the reminder is picked on its screen.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().binding.llSignUp.performClick();
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        SelectDailyReminderActivity reminder = Robolectric.buildActivity(SelectDailyReminderActivity.class,
                new Intent(app, SelectDailyReminderActivity.class).putExtra("is_signup_flow", true)).setup().get();
        reminder.binding.timePicker.setHour(20);
        reminder.binding.timePicker.setMinute(15);
        reminder.binding.tbNext.performClick();
        shadowOf(reminder).clearNextStartedActivities();
        SignPasswordActivity activity = Robolectric.buildActivity(SignPasswordActivity.class,
                SignPasswordActivity.createIntent(app, "dora@example.test", "spanish")).setup().get();

        activity.binding.etPass.setText("abc");
        String rules = activity.binding.tvSignPassError.getText().toString();
        assertTrue(rules.contains(activity.getString(R.string.min_characters, 8)));
        assertTrue(rules.contains(activity.getString(R.string.at_least_number, 1)));
        assertFalse(activity.binding.bSignUp.isEnabled());

        activity.binding.etPass.setText("abcdefgh");
        assertEquals(activity.getString(R.string.at_least_number, 1), activity.binding.tvSignPassError.getText().toString());

        activity.binding.etPass.setText("abcdefg1");
        assertEquals(View.GONE, activity.binding.tvSignPassError.getVisibility());
        assertTrue(activity.binding.bSignUp.isEnabled());

        activity.binding.bSignUp.performClick();
        LoginActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PricingActivity.class.getName(), next.getComponent().getClassName());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The account is made for the language chosen before sign-up, with the reminder's time.
        assertEquals("es", server.getUserData("dora@example.test").get("primary_lang").getAsString());
        assertEquals("08:15PM", server.getUserData("dora@example.test").getAsJsonObject("reminders").get("daily_practice").getAsString());
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        assertEquals("08:15PM", sharedHelper.getReminderTime(sharedHelper.getUserActiveId()));
    }
}
