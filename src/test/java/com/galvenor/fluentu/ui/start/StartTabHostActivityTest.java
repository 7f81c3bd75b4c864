/*
 * Checks the onboarding pager's forward button and the log-in link, with no backend started. The
 * slides screen is built directly rather than through the launcher, and the intent it starts is
 * only inspected.
 */
package com.galvenor.fluentu.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The onboarding slides: the forward button moves through the five slides and stops at the last;
 * "log in" opens the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTabHostActivityTest {

    @Before
    public void pointTheAppAtThisMachine() {
        AppFixture.pointAppAt(null);
    }

    @Test
    public void theSlidesMoveForwardAndLogInOpensTheLoginScreen() {
        StartTabHostActivity activity = Robolectric.buildActivity(StartTabHostActivity.class).setup().get();
        ViewPager slides = activity.findViewById(R.id.vpSlides);
        // The assertions below rest on this count of five slides.
        assertEquals(5, slides.getAdapter().getCount());

        // Six taps on five slides: four move from index 0 to 4, and the two extra show the pager
        // stays on the last index.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.fab).performClick();
        }
        assertEquals(4, slides.getCurrentItem());

        activity.findViewById(R.id.buttonDone).performClick();
        // The log-in screen is only checked by its intent, never built.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
