/*
 * Supplies tab pages from two parallel lists, fragments and titles. addFragment keeps them the
 * same length so each page index has its title.
 */
package app.content2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.browse.BaseContentFragment;
import app.browse.ContentView;
import logging.Logger2;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends a page and its tab title at the same index. Only BaseContentFragment pages can be
     * added.
     */
    public void addFragment(BaseContentFragment fragment, String name) {

        fragments.add(fragment);
        titles.add(name);
    }

    /**
     * Asks each BrowseFragment page whether to show its tip, and skips the other pages.
     */
    public void refreshFragments() {

        for (Fragment fragment : fragments) {
            if (fragment instanceof BrowseFragment) {
                ((BrowseFragment) fragment).maybeShowTip();
            }
        }
    }

    /**
     * Forwards the status to every page that implements ContentView and leaves the other pages as
     * they are.
     */
    public void updateContentStatus(int status) {
        Logger2.log("update content status");
        for (Fragment fragment : fragments) {
            if (fragment instanceof ContentView) {
                ContentView contentView = (ContentView) fragment;
                contentView.setProgress(status);
            }
        }
    }
}
