/*
 * Walks the whole sign-up, from the launcher to account creation, one screen at a time under
 * Robolectric. next() is the hub: it waits for the single intent the last step started and builds
 * that screen from it. It also moves the screen underneath through pause and stop, so only one
 * screen is live, and an extra start from a screen left behind fails its check. tapRow waits for
 * list rows that fill in later, and signUpFromTheLauncher chains both helpers. The tests then
 * check the password rules, the account the backend stored, the local reminder and the settings
 * screen.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.SettingsItemView;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivityTest;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Sign-up from the launcher, one screen a step: the slides' log in, the log-in screen's sign-up
 * (it closes), the language, why learn, the level, the daily goal, the reminder, age and source,
 * the email, then the password, whose rules are shown until they are met; the account is created
 * on the backend stand-in with the level and reminder picked, and the plans follow, alone (the
 * level screen, left behind, stays out of it, also for Chinese); the settings show the level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignPasswordActivityTest {

    private BackendServer server;
    private FluentUApplication app;
    /** The screen on top; a screen it opens covers it, which pauses and stops it. */
    private ActivityController<? extends Activity> top;

    @Before
    public void startTheBackend() throws Exception {
        server = AppFixture.startBackend();
        // The app is pointed at this test's server before any screen exists, so every step of the
        // flow talks to it.
        app = AppFixture.pointAppAt(server);
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    /** Opens the one screen the last step started; fails if another starts too. */
    private <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Watches the application's shadow, not one activity's, so a start from any screen,
        // including one already covered, is seen.
        LoginActivityTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Gives the screens a real second and then drains the main looper, so a late second start
        // is caught by the assertNull below.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // top is null only before the launcher is built. After that, the covered screen is paused
        // and stopped as on a device, and one that called finish is also destroyed.
        if (top != null) {
            top.pause().stop();
            if (top.get().isFinishing()) top.destroy();
        }
        // Builds the screen from the exact intent that was started, so it gets the extras the
        // previous step put in. setup takes it through create, start and resume.
        ActivityController<T> opened = Robolectric.buildActivity(screen, next).setup();
        top = opened;
        return opened.get();
    }

    /** Taps a row of a list, once the list has its rows, scrolled to it if it lies below the screen. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Waits for an adapter holding more than position rows; for example, position 3 needs at
        // least 4.
        LoginActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A row below the screen has no view holder until it is scrolled to, so the second wait
        // lets the layout bind it.
        list.scrollToPosition(position);
        LoginActivityTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * From the launcher to the password screen, with the language and level rows given (in the
     * order of languages_array and levels_array_simpl) and the reminder at 8:15 PM.
     */
    private SignPasswordActivity signUpFromTheLauncher(int language, int level, String email) throws Exception {
        // The launcher with no stored user starts the slides. It becomes top, so the first next()
        // stops it.
        top = Robolectric.buildActivity(StartActivity.class).setup();
        next(StartTabHostActivity.class).findViewById(R.id.buttonDone).performClick();
        next(LoginActivity.class).binding.llSignUp.performClick();
        tapRow(next(SelectLanguageActivity.class).binding.lvChooseLanguage, language);
        // QuestionsActivity opens three times in this flow, each time as a fresh screen built by
        // next(); this one answers with row 0, the later two with row 1.
        tapRow(next(QuestionsActivity.class).binding.lvChooseLanguage, 0);
        tapRow(next(SelectLevelActivity.class).binding.lvLevels, level);
        tapRow(next(SelectDailyGoalActivity.class).binding.rvDailyGoal, 1);
        SelectDailyReminderActivity reminder = next(SelectDailyReminderActivity.class);
        // 20:15 on the picker is what the test later expects as "08:15PM" in the account and in
        // local storage.
        reminder.binding.timePicker.setHour(20);
        reminder.binding.timePicker.setMinute(15);
        reminder.binding.tbNext.performClick();
        tapRow(next(QuestionsActivity.class).binding.lvChooseLanguage, 1);
        tapRow(next(QuestionsActivity.class).binding.lvChooseLanguage, 1);
        SignEmailActivity signEmail = next(SignEmailActivity.class);
        signEmail.binding.etEmail.setText(email);
        // The address must be unused on the backend, or the password step would not open.
        signEmail.binding.bSignUp.performClick();
        return next(SignPasswordActivity.class);
    }

    @Test
    public void theRulesShowUntilMetThenTheAccountIsCreated() throws Exception {
        SignPasswordActivity activity = signUpFromTheLauncher(2, 3, "dora@example.test"); // French, Upper Intermediate

        // Three letters break both rules, too short and no digit, so both messages show and the
        // button stays disabled.
        activity.binding.etPass.setText("abc");
        String rules = activity.binding.tvSignPassError.getText().toString();
        assertTrue(rules.contains(activity.getString(R.string.min_characters, 8)));
        assertTrue(rules.contains(activity.getString(R.string.at_least_number, 1)));
        assertFalse(activity.binding.bSignUp.isEnabled());

        // Eight letters meet the length rule, so the error text is reduced to the digit rule
        // alone.
        activity.binding.etPass.setText("abcdefgh");
        assertEquals(activity.getString(R.string.at_least_number, 1), activity.binding.tvSignPassError.getText().toString());

        // Eight characters with a digit meet both rules, which hides the error view and enables
        // the button.
        activity.binding.etPass.setText("abcdefg1");
        assertEquals(View.GONE, activity.binding.tvSignPassError.getVisibility());
        assertTrue(activity.binding.bSignUp.isEnabled());

        activity.binding.bSignUp.performClick();
        // next() also fails here if any screen besides the plans starts.
        next(PricingActivity.class);
        // The account is made for the language chosen, at the level (on the full scale: the fourth
        // of six simple levels is 7) and with the reminder's time picked during sign-up.
        JsonObject account = server.getUserData("dora@example.test");
        assertEquals("fr", account.get("primary_lang").getAsString());
        assertEquals("7", account.get("language_level").getAsString());
        assertEquals("08:15PM", account.getAsJsonObject("reminders").get("daily_practice").getAsString());
        // Besides the backend, the reminder time is saved locally under the active user's id.
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        assertEquals("08:15PM", sharedHelper.getReminderTime(sharedHelper.getUserActiveId()));
        // Built without an intent, so what it shows comes from the stored account.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Upper Intermediate", ((SettingsItemView) settings.findViewById(R.id.sivLevel)).getSelectedText());
    }

    /**
     * Chinese too: once the account is made only the plans open; the level screen left behind
     * does not go on to the characters choice.
     */
    @Test
    public void aChineseSignUpOpensOnlyThePlans() throws Exception {
        SignPasswordActivity activity = signUpFromTheLauncher(0, 1, "fay@example.test"); // Chinese, Beginner

        activity.binding.etPass.setText("abcdefg1");
        activity.binding.bSignUp.performClick();

        // Fails if the level screen still in the stack starts another screen within the second
        // next() waits.
        next(PricingActivity.class);
    }
}
