/*
 * Holds views found elsewhere and does no lookup of its own. Each field is final and set once, so
 * the constructor's argument order is the only link between a view and its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the content part of the content screen: mode switch, divider, tabs and pager.
 */
public final class ContentBinding {
    public final RadioGroup radioGroup;
    public final View divider;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ContentBinding(RadioGroup radioGroup, View divider, TabLayout tabLayout, ViewPager viewPager) {
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
