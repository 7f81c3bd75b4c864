/*
 * Robolectric test of HelpActivity with articles fed through the static HelpCenterProvider. Two
 * flat articles share one category and section, and the activity is started from them. The test
 * expects one header row plus both articles, then clicks the last row and expects
 * ViewArticleActivity to have recorded that article's id. The provider is shared static state, so
 * the after-method empties it once the test ends.
 */
package com.galvenor.fluentu.ui.settings.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.testing.AppFixture;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zendesk.support.Article;
import zendesk.support.Category;
import zendesk.support.FlatArticle;
import zendesk.support.HelpCenterProvider;
import zendesk.support.Section;
import zendesk.support.guide.ViewArticleActivity;

/**
 * The help screen lists the help centre's articles under their sections, and a tapped article
 * opens in the help centre's article screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HelpActivityTest {

    @After
    public void emptyTheHelpCentre() {
        // Clears the static article list so articles set in this test do not reach other tests run
        // in the same process.
        HelpCenterProvider.setArticles(Collections.emptyList());
    }

    @Test
    public void listsTheArticlesUnderTheirSectionAndOpensATappedOne() {
        AppFixture.pointAppAt(null);
        Category category = new Category(1L, "Using the app");
        Section billing = new Section(10L, "Billing");
        // Both articles hold the same Section object, so the list shows them under a single
        // header: position 0 is the header, 1 is article 100 and 2 is article 101.
        HelpCenterProvider.setArticles(Arrays.asList(
                new FlatArticle(category, billing, new Article(100L, "Payment options")),
                new FlatArticle(category, billing, new Article(101L, "Cancel a plan"))));

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Runs main-looper work due within 100 ms so the adapter is filled before its count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView list = activity.binding.helpRv;
        // The section header, then its two articles.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling and idling again makes the layout manager bind position 2, so
        // findViewByPosition returns a view rather than null.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getLayoutManager().findViewByPosition(2).performClick();
        // Position 2 is the second article, so its id 101 is the one expected among the shown ids.
        assertTrue(ViewArticleActivity.getShownArticleIds().contains(101L));
    }
}
