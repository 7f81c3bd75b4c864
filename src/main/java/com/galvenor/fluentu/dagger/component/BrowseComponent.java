/*
 * Subgraph for the browse, search, favorites, recently-used, playlist, category and my-content
 * screens, scoped to @BrowseScope and built on top of ApplicationComponent. Its objects come from
 * BrowseModule plus whatever ApplicationComponent exposes through its getters. Each inject
 * overload fills the fields of one fragment type.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.BrowseScope;
import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesAllListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.AllRecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment;
import com.galvenor.fluentu.ui.my_content.MyContentFragment;
import com.galvenor.fluentu.ui.playlist.list.PlaylistsFragment;

import dagger.Component;

@BrowseScope
@Component(dependencies = ApplicationComponent.class, modules = {BrowseModule.class})
public interface BrowseComponent {

    void inject(ViewPagerFragment target);

    void inject(BrowseFragment target);

    void inject(MyFlashcardListFragment target);

    void inject(FavoritesAllListFragment target);

    void inject(FavoritesListFragment target);

    void inject(AllRecentlyUsedListFragment target);

    void inject(RecentlyUsedFlashcardListFragment target);

    void inject(RecentlyUsedListFragment target);

    void inject(BrowseCategoryFragment target);

    void inject(SearchFragment target);

    void inject(MyContentFragment target);

    void inject(PlaylistsFragment target);

}
