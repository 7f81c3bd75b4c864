/*
 * Supplies the browse screen's ViewPager with its tab fragments and titles, and passes screen-wide
 * events on to every tab. Tabs are registered in display order through addFragment, which fills
 * two parallel lists that getItem, getCount and getPageTitle read by index. Status changes and the
 * tooltip check walk the registered fragments in that same order.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the browse screen (all, videos, audios, flashcards). The same index in fragments and
 * titles is the same tab.
 */
public class BrowseViewPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseContentListFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BrowseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * This is the only place either list grows, so the two lists always stay the same length. A
     * tab added after the adapter is attached also needs notifyDataSetChanged before it appears.
     */
    public void addFragment(BaseContentListFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /** Passes the chosen progress status (1 learning, 2 all, 3 learned) to every tab. */
    public void updateContentStatus(int status) {
        for (BaseContentListFragment fragment : fragments) {
            fragment.updateContentByStatus(status);
        }
    }

    /** Lets the browse tabs show their tooltips; other tabs have none. */
    public void checkTooltips() {
        for (BaseContentListFragment fragment : fragments) {
            if (fragment instanceof BrowseFragment) {
                ((BrowseFragment) fragment).checkTooltipAvailability();
            }
        }
    }
}
