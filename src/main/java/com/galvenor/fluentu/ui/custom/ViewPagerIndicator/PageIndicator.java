/*
 * Contract for a widget bound to a ViewPager: it hears page changes as a listener and can be told
 * to switch pages.
 */
package com.galvenor.fluentu.ui.custom.ViewPagerIndicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition);

	void setCurrentItem(int item);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	void notifyDataSetChanged();
}
