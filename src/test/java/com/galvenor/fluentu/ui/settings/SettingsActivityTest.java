/*
 * Exercises SettingsActivity and the sub-screens it starts. Two tests log a paid user in from the
 * launcher against a local BackendServer and build the settings screen from the intent that
 * navigation recorded; the others store a logged-in user with no backend. Clicks never launch
 * sub-screens: clickAndGetStarted takes each recorded intent, and a test that needs the screen
 * builds it from that intent itself. The checks cover the reminder picker and its alarm, the level
 * saved to the server, the sound switch in AppPreferences, the change-password link and logging
 * out.
 */
package com.galvenor.fluentu.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.util.AppPreferences;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.SettingsItemView;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.utils.DailyGoalReminderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, under its toolbar, opens its sub-screens, and a sub-screen stores a changed
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsActivityTest {

    /**
     * Each test assigns it, through cleosSettings or by storing a user directly.
     */
    private FluentUApplication app;
    /**
     * Set only by cleosSettings; stopTheServer skips the tests that never started a server.
     */
    private BackendServer server;

    @After
    public void stopTheServer() {
        if (server != null) server.stop();
    }

    /** Cleo (paid, Spanish, Beginner, no reminder set) logs in from the launcher and opens the settings. */
    private SettingsActivity cleosSettings() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("cleo@example.test", true);
        AppFixture.logInFromTheLauncher(server, "cleo@example.test", "cleo-pass-3").navigateToSettings();
        // The settings intent is read from the application's recorded starts, because
        // navigateToSettings is called on the fixture's result rather than on an activity here.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The reminder time opens at the app's 11:00 (the server's "", stored by the sync, made the row throw). */
    @Test
    public void aLoggedInUsersReminderTimeOpensAtElevenAM() throws Exception {
        SettingsActivity activity = cleosSettings();
        SettingsNotificationsActivity notifications = Robolectric.buildActivity(SettingsNotificationsActivity.class,
                clickAndGetStarted(activity, R.id.tvNotifications)).setup().get();
        // Accepting the picker without changes writes its starting time back to the row, so the
        // row text shows the time the picker opened at.
        notifications.binding.tvTime.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("11:00 AM", notifications.binding.tvTime.getText().toString());
    }

    /** Intermediate picked is sent as level 5 of the full scale, and the row reads it. */
    @Test
    public void aLevelPickedInTheSettingsIsSavedAndShown() throws Exception {
        SettingsActivity activity = cleosSettings();
        SettingsItemView level = activity.findViewById(R.id.sivLevel);
        // Starts at the synced Beginner; picking another row must change it.
        assertEquals("Beginner", level.getSelectedText());
        level.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // List position 2 is picked; the row then reads Intermediate while the server receives 5,
        // so list position and saved level differ.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        // Polls in 50 ms sleeps, up to 5000 ms of sleeping, until the row reads Intermediate; the
        // server's stored language_level is checked after that.
        for (int waited = 0; waited < 5000 && !"Intermediate".equals(level.getSelectedText()); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5", server.getUserData("cleo@example.test").get("language_level").getAsString());
        assertEquals("Intermediate", level.getSelectedText());
    }

    /**
     * Clicks the view, idles so the click handler's start is recorded, then takes that intent from
     * the activity shadow and fails if none was started; each call consumes one recorded start.
     */
    private Intent clickAndGetStarted(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void theSoundRowOpensTheSoundScreenWhichStoresTheSwitch() {
        // No backend; the stored user is enough for screens that only start other screens or write
        // preferences.
        app = AppFixture.storeALoggedInUser();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Its toolbar names it and has the back arrow (the screen had no toolbar).
        assertEquals(activity.getString(R.string.settings_title),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        // The intents are taken one row at a time; the sound intent is kept so its screen can be
        // built below.
        Intent sound = clickAndGetStarted(activity, R.id.tvSound);
        assertEquals(SettingsSoundActivity.class.getName(), sound.getComponent().getClassName());
        assertEquals(SettingsQuizActivity.class.getName(),
                clickAndGetStarted(activity, R.id.tvQuiz).getComponent().getClassName());
        assertEquals(SettingsQuestionsTypesActivity.class.getName(),
                clickAndGetStarted(activity, R.id.tvChineseQuestionsType).getComponent().getClassName());
        assertEquals(SettingsNotificationsActivity.class.getName(),
                clickAndGetStarted(activity, R.id.tvNotifications).getComponent().getClassName());

        SettingsSoundActivity soundScreen = Robolectric.buildActivity(SettingsSoundActivity.class, sound).setup().get();
        // the row reads as the screen it opens, and the switch says what it turns on
        assertEquals(((TextView) activity.findViewById(R.id.tvSound)).getText().toString(),
                ((TextView) soundScreen.findViewById(R.id.toolbar_title)).getText().toString());
        Switch soundSwitch = soundScreen.findViewById(R.id.sEnableSound);
        assertEquals(soundScreen.getString(R.string.settings_sound_effects), soundSwitch.getText().toString());
        soundSwitch.performClick();
        // One click must store false under sound_flag; the default of true means a missing key
        // also fails the check.
        assertFalse(AppPreferences.getInstance().prefs.getBoolean("sound_flag", true));
    }

    /**
     * The notification screen's reminder, set to 09:40 PM, turned off and on again is set for 21:40,
     * and its picker reopens on that time.
     */
    @Test
    public void theReminderTurnedOffAndOnIsSetAtTheStoredTime() {
        app = AppFixture.storeALoggedInUser();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsNotificationsActivity notifications = Robolectric.buildActivity(SettingsNotificationsActivity.class,
                clickAndGetStarted(activity, R.id.tvNotifications)).setup().get();
        // The app's AlarmManager; nextAlarmTime reads the next reminder from it as an "HH:mm"
        // string, or null when none is set.
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // 21:40 shows on the row in 12-hour form as 09:40 PM.
        DailyGoalReminderTest.pickTheReminderTime(notifications, 21, 40);
        assertEquals("09:40 PM", notifications.binding.tvTime.getText().toString());

        notifications.binding.sReminder.performClick();
        // Turning the switch off cancels the reminder, so no alarm is next.
        assertNull(DailyGoalReminderTest.nextAlarmTime(alarmManager));
        notifications.binding.sReminder.performClick();
        // Turning it on again sets the alarm at the stored 21:40, not at a default time.
        assertEquals("21:40", DailyGoalReminderTest.nextAlarmTime(alarmManager));

        // Reopening the picker and accepting it unchanged must keep 21:40, which shows the picker
        // opened at the stored time; the alarm stays at that time as well.
        notifications.binding.tvTime.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("09:40 PM", notifications.binding.tvTime.getText().toString());
        assertEquals("21:40", DailyGoalReminderTest.nextAlarmTime(alarmManager));
    }

    /** Change password opens the site's page in the user's language through autologin. */
    @Test
    public void changePasswordOpensTheSitesPasswordPageInTheUsersLanguage() {
        app = AppFixture.storeALoggedInUser();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent next = clickAndGetStarted(activity, R.id.tvChangePass);

        // The row starts a VIEW intent, and its data is compared as a whole string below.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://127.0.0.1/autologin?access_token=&redirect=spanish%2Fchange-password",
                next.getDataString());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToTheStart() {
        app = AppFixture.storeALoggedInUser();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.tvLogOut).performClick();
        // Idling lets the logout work posted to the main looper finish before the stored state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // -1 is what getUserActiveId returns once the logout has cleared the user.
        assertEquals(-1, app.getApplicationComponent().sharedHelper().getUserActiveId());
        // The start is read from the application shadow, not the activity's, so the next screen is
        // started through the app.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartTabHostActivity.class.getName(), start.getComponent().getClassName());
    }
}
