/*
 * Walks the way into the app by dispatched touch events against a local BackendServer, with the
 * test user marked paid so the login ends in the main menu. open builds each started screen from
 * its intent and checks it, and tap sends a down and up pair through the window at a control's
 * centre. checkControls walks the view tree, tracking whether a scrolling container lies above.
 * For every visible clickable view it asserts a non-zero size, a place inside the window, and that
 * touchedAt's hit test at the centre lands on that view or on one nested with it.
 */
package com.galvenor.fluentu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment;
import com.galvenor.fluentu.ui.my_content.MyContentFragment;
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a 360 x 740 dp phone, drawn by native graphics, the way in from the launcher by touch: the
 * slides, the log-in screen and its sign-up link, the first sync, and each tab of the main menu.
 * On every screen each shown control has a size, lies on the screen (or in a list or scroller that
 * brings it there) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h740dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        if (server != null) server.stop();
    }

    @Test
    public void everyControlOnTheWayInIsShownAndTakesATouch() throws Exception {
        // Order matters: startBackend trusts the certificate, pointAppAt builds the clients on its
        // host, and both server settings are made before the first screen sends a request.
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        // A paid user is sent on to the first sync; an unpaid one would be sent to the plans, and
        // MenuActivity would never start.
        server.setPaid("anna@example.test", true);
        server.setStreamKey(name -> name.matches("\\d+") ? Utils.getAESKey2(name) : Utils.getAESKey(name));

        Robolectric.buildActivity(StartActivity.class).setup();
        Activity slides = open(StartTabHostActivity.class);
        // Each tap idles the main looper, so whatever the fab tap posts has run before buttonDone
        // is tapped.
        tap(slides, R.id.fab);
        tap(slides, R.id.buttonDone);

        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        // The sign-up screen is opened and checked but not used further; the credentials are then
        // typed into the same login instance.
        tap(login, R.id.llSignUp);
        open(SelectLanguageActivity.class);
        login.binding.etLogin.setText("anna@example.test");
        login.binding.etPassword.setText("anna-pass-1");
        tap(login, R.id.bDone);

        // The first sync runs here, and MenuActivity's intent is awaited only after it, so the
        // sync must end before the menu is checked.
        open(UpdatingActivity.class);
        MenuActivity menu = (MenuActivity) open(MenuActivity.class);
        // Parallel arrays: tapping tabs[i] must put a fragment of class shown[i] into flContent;
        // for example menu_courses gives CoursesListFragment.
        int[] tabs = {R.id.menu_explore, R.id.search, R.id.menu_my_content, R.id.menu_achievements, R.id.menu_courses};
        Class<?>[] shown = {BrowseCategoryFragment.class, SearchFragment.class, MyContentFragment.class,
                AchievementsFragment.class, CoursesListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(menu, tabs[i]);
            Fragment tab = menu.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(shown[i], tab.getClass());
            // Checked again after each tab, because the new fragment replaces part of the view
            // tree.
            checkControls(menu);
        }
    }

    /** The next screen started, set up and checked. */
    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        // nextStarted throws if the screen isn't started, so each open also asserts that the
        // previous step led there.
        Activity activity = Robolectric.buildActivity(screen, AppFixture.nextStarted(screen)).setup().get();
        checkControls(activity);
        return activity;
    }

    /** A finger's tap at the centre of the view, through the window. */
    private static void tap(Activity activity, int id) {
        // The touch goes through the decor view rather than performClick, so the window's own
        // dispatch decides which view receives it, as with a finger.
        View view = activity.findViewById(id);
        Rect place = placeOf(view);
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0));
        // The up comes 50 ms after the down, both with the same down time, so the pair reads as a
        // short tap rather than a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0));
        // Runs the click handler and anything it posts before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(Activity activity) {
        // Idling first lets pending layout and posted work finish, so sizes and positions are
        // final.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The window's own bounds stand for the screen, and the walk starts outside any scroller.
        checkControls(window, window, new Rect(0, 0, window.getWidth(), window.getHeight()), false,
                activity.getClass().getSimpleName());
    }

    /** Each shown control under view: not 0 px, on the screen unless scrolled there, reached by a touch. */
    private static void checkControls(View window, View view, Rect screen, boolean scrolled, String where) {
        // A view that isn't VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable()) {
            String name = where + " " + view.getClass().getSimpleName() + " " + nameOf(view);
            Rect place = placeOf(view);
            // Size is checked for every visible clickable view, including those inside scrollers.
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // In a list or scroller only a control shown whole is checked; scrolling brings the rest.
            Rect shownPart = new Rect();
            // A list row whose shown part is 360 x 40 at the same spot as its full rectangle is
            // checked; one cut to 360 x 12 at the bottom edge is passed over.
            if (!scrolled || view.getGlobalVisibleRect(shownPart) && shownPart.equals(place)) {
                assertTrue(name + " is off the screen at " + place, screen.contains(place));
                // The check passes when the touched view is the control, a view inside it, or one
                // of its parents, so a label inside a button or a clickable container both count.
                View touched = touchedAt(window, place.centerX(), place.centerY());
                assertTrue(name + " is covered by " + (touched == null ? "nothing" : nameOf(touched)),
                        touched != null && (within(touched, view) || within(view, touched)));
            }
        }
        if (view instanceof ViewGroup) {
            // Once under a scrolling container every descendant counts as scrolled, including
            // nested groups.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView
                    || view instanceof AbsListView || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) checkControls(window, group.getChildAt(i), screen, scrolls, where);
        }
    }

    /** The view a touch at (x, y) goes to: the topmost shown clickable one, as a ViewGroup dispatches it. */
    private static View touchedAt(View view, int x, int y) {
        // A view that is hidden or doesn't contain the point blocks its whole subtree.
        if (view.getVisibility() != View.VISIBLE || !placeOf(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View touched = touchedAt(group.getChildAt(i), x, y);
                if (touched != null) return touched;
            }
        }
        // When no child takes the touch, the group itself takes it only if clickable or
        // long-clickable; null lets the parent decide.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Climbs parents until a non-View parent ends the chain; a view counts as within itself.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) return true;
        }
        return false;
    }

    /**
     * Window-relative coordinates, the same frame as the decor view's bounds used as the screen.
     */
    private static Rect placeOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String nameOf(View view) {
        // A view without an id is named "(no id)"; otherwise its resource entry name is used, such
        // as bDone.
        return view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
    }
}
