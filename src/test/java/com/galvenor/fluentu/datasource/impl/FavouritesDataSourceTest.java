/*
 * Seeds three contents and their learning rows, builds a FavouritesDataSource from the application
 * graph's parts, and calls its suspend initialLoading from Java through runBlocking. Only rows
 * marked favourite should come back, sorted by their add date with the latest first, and mapped to
 * ContentItem with a display type.
 */
package com.galvenor.fluentu.datasource.impl;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.model.base.ContentListItem;
import com.galvenor.fluentu.model.category.CategoryType;
import com.galvenor.fluentu.model.explore.ContentItem;
import com.galvenor.fluentu.testing.AppFixture;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "Favourites" section of the user's content: what the database marks as favourite, newest
 * first, through the data source the section's repository loads from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavouritesDataSourceTest {

    @Test
    public void listsTheFavouriteContentsNewestFirst() throws Exception {
        ApplicationComponent graph = AppFixture.pointAppAt(null).getApplicationComponent();
        DaoSession session = graph.getDaoSession();
        // Contents 1 and 2 are the ones marked favourite below; content 3 exists so that a
        // non-favourite row is present to be filtered out.
        session.getFContentDao().insertInTx(content(1L, "video", "Song"), content(2L, "audio", "Podcast"),
                content(3L, "video", "Not kept"));
        // In each FuLearning the middle argument is the favourite flag and the last is the add
        // date. Rows 1 and 2 carry 1, row 3 carries 0, and the dates 100 < 200 fix the expected
        // order: pk 2 first, then pk 1.
        session.getFuLearningDao().insertInTx(new FuLearning(1L, 1, 100L), new FuLearning(2L, 1, 200L),
                new FuLearning(3L, 0, 300L));
        // The DaoSession is passed as a method reference rather than as the session object itself.
        FavouritesDataSource source = new FavouritesDataSource(graph::getDaoSession, graph.getImageUrlBuilderContent(),
                graph.accessCheckInteractor(), graph.sharedHelper());

        // A suspend function takes its continuation as the last parameter, so the lambda passes
        // runBlocking's cont through explicitly and blocks the test thread until the list is
        // ready.
        List<? extends ContentListItem> items = BuildersKt.<List<? extends ContentListItem>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.initialLoading(CategoryType.Favourites.INSTANCE.getFilters(),
                        Collections.emptyList(), cont));

        assertEquals(2, items.size());
        assertEquals("Podcast", ((ContentItem) items.get(0)).getName());
        // The stored type "audio" comes back as "Audio", so the mapping changes the case for
        // display.
        assertEquals("Audio", ((ContentItem) items.get(0)).getType());
        assertEquals("Song", ((ContentItem) items.get(1)).getName());
    }

    /**
     * Builds a content row with a type, an English title and a difficulty; every other field keeps
     * its default.
     */
    private static FContent content(long pk, String type, String title) {
        FContent c = new FContent(pk);
        c.setContentType(type);
        c.setTitleEng(title);
        c.setDifficulty(2);
        return c;
    }
}
