/*
 * Builds a LoginActivity pointed at a fresh BackendServer before each test, then fills the email
 * and password fields and taps done. For server replies the test waits on the main looper: an
 * alert dialog on a wrong password, or UpdatingActivity with a stored token and user on success.
 * The empty password and the link checks need no network wait. One test instead reaches the form
 * from the launcher through the start slides.
 */
package com.galvenor.fluentu.ui.login_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Log in against the backend stand-in: the form goes through LoginPresenterImpl and the graph's
 * AuthInteractor (ordinary-auth/ then token/); the outcome comes back over the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginActivityTest {

    /**
     * Set again before every test, so each test gets its own server, app wiring and login screen.
     */
    private BackendServer server;
    private FluentUApplication app;
    private LoginActivity activity;

    @Before
    public void startTheBackend() throws Exception {
        server = AppFixture.startBackend();
        // The app is pointed at this server before the activity is built, so its requests and the
        // reset link use the server's host.
        app = AppFixture.pointAppAt(server);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    /**
     * Both fields are set before the tap, since done reads them together.
     */
    private void logIn(String email, String password) {
        activity.binding.etLogin.setText(email);
        activity.binding.etPassword.setText(password);
        activity.binding.bDone.performClick();
    }

    /** Runs the main looper until the condition holds (the requests run on Rx's io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20 s deadline, idling the looper and sleeping 20 ms each pass; unlike a plain loop it
        // asserts at the end, and the latest toast text in the message shows what the app
        // reported.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    @Test
    public void fromTheLauncherTheFormShowsHintsADoneButtonAndLinksThatCanBeTapped() {
        // The launcher starts the slides, and done on the slides starts the login screen; each
        // started intent is built by hand.
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        StartTabHostActivity slides = Robolectric.buildActivity(StartTabHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        slides.findViewById(R.id.buttonDone).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(slides).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(login.getString(R.string.login_email_hint), login.binding.etLogin.getHint().toString());
        assertEquals(login.getString(R.string.login_password_hint), login.binding.etPassword.getHint().toString());
        for (View view : new View[] {login.binding.bDone, login.binding.tvForgotPass, login.binding.llSignUp}) {
            // Each view must be on screen with a non-zero size, not just present in the layout.
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
        assertEquals(login.getString(R.string.login_done), login.binding.bDone.getText().toString());
        assertEquals(login.getString(R.string.login_forgot_password), login.binding.tvForgotPass.getText().toString());
        // The sign up row starts language selection.
        login.binding.llSignUp.performClick();
        assertEquals(SelectLanguageActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyPasswordIsShownUnderTheField() {
        // An empty password is rejected before any request, so the error is checked at once
        // without waiting.
        logIn("anna@example.test", "");

        TextView error = activity.findViewById(R.id.tvSignPassError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.invalid_password), error.getText().toString());
    }

    @Test
    public void aWrongPasswordIsShownInADialog() throws Exception {
        logIn("anna@example.test", "not-her-password");

        // The server's rejection arrives asynchronously, so the test waits until an AlertDialog is
        // the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.invalid_password), title.getText().toString());
        // After a rejected login the password field is cleared.
        assertEquals("", activity.binding.etPassword.getText().toString());
    }

    @Test
    public void forgotPasswordOpensTheSitesResetPageInTheBrowser() {
        activity.findViewById(R.id.tvForgotPass).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The reset page is built from the server's host, so it follows whatever server the app
        // was pointed at.
        assertEquals("https://" + server.getHost() + "/forgot-password", next.getDataString());
    }

    @Test
    public void theRightPasswordStoresTheUserAndTokenAndOpensTheFirstSync() throws Exception {
        // The account is marked paid on the server before logging in; this test expects the first
        // sync screen next.
        server.setPaid("anna@example.test", true);
        logIn("anna@example.test", "anna-pass-1");

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdatingActivity.class.getName(), next.getComponent().getClassName());
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        assertTrue(sharedHelper.getAccessToken().length() > 0);
        // Loads the user by the active id that login stored, so this also checks that the id and
        // the user row agree.
        FUser user = app.getApplicationComponent().getDaoSession().getFUserDao().load((long) sharedHelper.getUserActiveId());
        assertNotNull(user);
        assertEquals("anna@example.test", user.getEmail());
    }
}
