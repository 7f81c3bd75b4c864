/*
 * Robolectric test of the recommended content screen against a BackendServer. After signing in, it
 * writes three video rows into the local content table and opens PopularContentActivity. It polls
 * until the adapter has items, lays the list out by hand and taps the first row's play button. It
 * then checks that ContentDetailActivity is started with that content's pk.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content;

import static com.galvenor.fluentu.testing.AppFixture.pointAppAt;
import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recommended content after setup: the ids the server recommends (get-recommended-content)
 * are shown from the local contents, and playing one opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PopularContentActivityTest {

    private BackendServer server;
    private FluentUApplication app;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startBackend();
        app = pointAppAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRecommendedContentsAreListedAndPlayingOneOpensIt() throws Exception {
        server.setPaid("anna@example.test", true);
        signIn(app, "anna@example.test", "anna-pass-1", "spanish");
        // The contents the first sync stored (ids of the stand-in's Spanish data set).
        for (long pk = 1001; pk <= 1003; pk++) {
            FContent content = new FContent(pk);
            content.setContentType("Video");
            // pk minus 1000 gives the durations 0:01, 0:02 and 0:03 for pks 1001 to 1003.
            content.setDurationHMC("0:0" + (pk - 1000));
            app.getApplicationComponent().getDaoSession().getFContentDao().insertOrReplace(content);
        }
        PopularContentActivity activity = Robolectric.buildActivity(PopularContentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvContents);
        // The adapter fills only after the server replies, so this polls up to 200 rounds of 50
        // ms, about ten seconds, idling the looper in each round.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        PopularContentActivity.ContentAdapter adapter = (PopularContentActivity.ContentAdapter) list.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        // The expected pk is read from the adapter's first item, so the test does not fix which
        // content comes first.
        long first = adapter.getItems().get(0).getPk();
        // Measuring the list and laying it out in a 1000 by 3000 area creates the child views, so
        // getChildAt(0) does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);

        list.getChildAt(0).findViewById(R.id.playButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The content_id_bundle extra must hold the pk of the row whose play button was tapped.
        assertEquals(first, next.getLongExtra("content_id_bundle", 0));
    }
}
