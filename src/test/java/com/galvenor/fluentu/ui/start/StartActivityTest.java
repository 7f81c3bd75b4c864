/*
 * Checks where the launcher routes for each stored-user state, with a backend started on this
 * machine for every test. Setup resets the default night mode, starts the server, points the app
 * at it and keeps the SharedHelper. firstScreen takes the one intent the launcher started, builds
 * that screen and prints its visible texts, which collectTexts gathers by walking the view tree.
 * The log-in test chains the slides, log-in and sync screens, then launches again to see where the
 * stored user is now sent.
 */
package com.galvenor.fluentu.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;


import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivityTest;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: the backend stand-in runs on this machine and the app's host setting points
 * at it; the application comes from the manifest, the launcher routes by the stored user, and the
 * screen it routed to is built from the started intent. Prints where it routed and what that first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartActivityTest {

    private BackendServer server;
    private FluentUApplication app;
    private SharedHelper sharedHelper;

    @Before
    public void startTheBackendAndPointTheAppAtIt() throws Exception {
        // The night mode a new process starts with (a change of it recreates the open screens).
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        sharedHelper = app.getApplicationComponent().sharedHelper();
        // The printed address tells, in the run's output, where the backend listens.
        System.out.println("backend stand-in at " + server.getBaseUrl());
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void withNoUserStoredTheLauncherOpensTheOnboardingSlides() {
        // setup takes the launcher through its whole start, in which it routes and finishes, so
        // isFinishing is already true when it returns.
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(launcher.isFinishing());

        Activity first = firstScreen(launcher, StartTabHostActivity.class);
        View slides = first.findViewById(R.id.vpSlides);
        // isShown is true only if the pager and all its ancestors are visible.
        assertTrue(slides.isShown());
        // The slides' day mode recreated no screen: the launcher started one screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /**
     * Paid ben logs in from the slides: the log-in starts the first sync and no slides, and the
     * next launch goes where his log-in went, to the main menu (his setup is done at the stand-in).
     */
    @Test
    public void aSeededUserLogsInFromTheSlidesAndTheNextLaunchGoesToTheSamePlace() throws Exception {
        // The account is marked paid before it logs in.
        server.setPaid("ben@example.test", true);
        server.setStreamKey(Utils::getAESKey);
        Activity slides = firstScreen(Robolectric.buildActivity(StartActivity.class).setup().get(), StartTabHostActivity.class);
        slides.findViewById(R.id.buttonDone).performClick();
        // The intent the slides started is built straight into the log-in screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(slides).getNextStartedActivity()).setup().get();
        login.binding.etLogin.setText("ben@example.test");
        login.binding.etPassword.setText("ben-pass-2");
        login.binding.bDone.performClick();

        // Waits for the backend's answer. Log-in must start only the sync screen, and the
        // assertNull proves nothing else, such as the slides, was started.
        LoginActivityTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent sync = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdatingActivity.class.getName(), sync.getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity());
        Activity updating = Robolectric.buildActivity(UpdatingActivity.class, sync).setup().get();
        // The sync screen starts the main menu once it is done.
        LoginActivityTest.waitFor(() -> shadowOf(updating).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(updating).getNextStartedActivity().getComponent().getClassName());

        // A second launcher reads the user the log-in stored and must route where the log-in went.
        firstScreen(Robolectric.buildActivity(StartActivity.class).setup().get(), MenuActivity.class);
    }

    @Test
    public void withALoggedInUserTheLauncherOpensTheMainMenu() {
        // A logged-in user is stored before the launcher is built, so it routes to the menu.
        AppFixture.logInAnna(app);
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();

        Activity first = firstScreen(launcher, MenuActivity.class);
        assertTrue(first.findViewById(R.id.bottomNavigationView).isShown());
    }

    /** Builds the screen the launcher started and prints where it routed and what it shows. */
    private static Activity firstScreen(Activity launcher, Class<? extends Activity> expected) {
        // get removes the intent from the queue, so a second firstScreen call on the same launcher
        // would fail the assertNotNull.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(expected, next).setup().get();
        List<String> texts = new ArrayList<>();
        // Starts at the decor view, so texts from the whole window are gathered, not just the
        // content layout.
        collectTexts(first.getWindow().getDecorView(), texts);
        System.out.println("routed to " + expected.getSimpleName());
        System.out.println("  shows: " + String.join(" | ", texts));
        return first;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, or has no visible area on screen, is skipped with its whole
        // subtree, so only what a user would see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are left out. Any TextView subclass, such as a button, counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth first, in child order, so the printed texts follow the tree from the top down.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
