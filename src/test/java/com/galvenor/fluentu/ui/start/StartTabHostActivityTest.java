package com.galvenor.fluentu.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivityTest;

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
        com.galvenor.fluentu.FluentUApplication app = LoginActivityTest.pointAppAt(null);
        LoginActivityTest.segmentOnThisMachine(app, "127.0.0.1"); // TEMP until the lead's Segment setting lands
    }

    @Test
    public void theSlidesMoveForwardAndLogInOpensTheLoginScreen() {
        StartTabHostActivity activity = Robolectric.buildActivity(StartTabHostActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager slides = activity.findViewById(com.galvenor.fluentu.R.id.vpSlides);
        assertEquals(5, slides.getAdapter().getCount());

        for (int i = 0; i < 6; i++) {
            activity.findViewById(com.galvenor.fluentu.R.id.fab).performClick();
        }
        assertEquals(4, slides.getCurrentItem());

        activity.findViewById(com.galvenor.fluentu.R.id.buttonDone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
