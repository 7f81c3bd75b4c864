/*
 * For an ExamplePagerAdapter, returns a Drawable icon and whether that item is selectable.
 */
package app.icons;

import app.adapters.ExamplePagerAdapter;

import android.graphics.drawable.Drawable;

public interface ItemIconProvider {
    Drawable getIcon(ExamplePagerAdapter resolveInfo);
    boolean isSelectable(ExamplePagerAdapter resolveInfo);
}
