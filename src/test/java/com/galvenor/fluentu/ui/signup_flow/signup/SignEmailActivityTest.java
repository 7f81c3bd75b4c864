/*
 * Drives the email step of sign-up under Robolectric, with a backend started on this machine
 * before each test and stopped after it. Setup points the app at that backend and then builds the
 * email screen for "spanish". Each test types an address, taps sign-up and waits for the backend's
 * answer, which is either a started screen or a dialog. The started intent is only inspected; the
 * next screen is never built.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.LoginActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-up, first step: the email is checked on the backend stand-in; a free one opens the
 * password step, a used one is offered the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignEmailActivityTest {

    private BackendServer server;
    private SignEmailActivity activity;

    @Before
    public void startTheBackend() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        // The app must point at the running server before the screen is built, so the screen's
        // requests reach this test's backend.
        activity = Robolectric.buildActivity(SignEmailActivity.class,
                SignEmailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "spanish"))
                .setup().get();
    }

    @After
    public void stopTheBackend() {
        // Runs even when a test fails, so each test works against its own fresh server.
        server.stop();
    }

    @Test
    public void aFreeEmailOpensThePasswordStep() throws Exception {
        activity.binding.etEmail.setText("dora@example.test");
        assertTrue(activity.binding.bSignUp.isEnabled());
        activity.binding.bSignUp.performClick();

        // Polls until the backend's reply has made the screen start something. The peek leaves the
        // intent queued, so the following get still finds it.
        LoginActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dora@example.test", next.getStringExtra(SignEmailActivity.EXTRA_EMAIL));
    }

    @Test
    public void aUsedEmailIsOfferedTheLogInScreen() throws Exception {
        activity.binding.etEmail.setText("anna@example.test");
        activity.binding.bSignUp.performClick();

        // A used address starts no screen; it shows a dialog whose positive button leads to
        // log-in.
        LoginActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click left queued on the main looper, so the log-in intent has been
        // started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.galvenor.fluentu.ui.login_flow.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("anna@example.test", next.getStringExtra(com.galvenor.fluentu.ui.login_flow.LoginActivity.EXTRA_EMAIL));
    }
}
