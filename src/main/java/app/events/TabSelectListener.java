/*
 * On a, records a TAB_SELECT step through c_2.l().j, labeled with the screen name, the tab's
 * simple class name and tab.d plus one; b and c do nothing.
 */
package app.events;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.c_2 {
    public final String screenName;

    public TabSelectListener(String str) {
        this.screenName = str;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void a(TabLayout.g_2 tab) {
        // e.g. screen Home, tab.d 0 and a tab of class g_2 give "Home - g_2 #1".
        com.instabug.library.visualusersteps.c_2.l().j("TAB_SELECT", this.screenName + " - " + tab.getClass().getSimpleName() + " #" + (tab.d + 1), TabLayout.g_2.class.getName());
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void b() {
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void c(TabLayout.g_2 tab) {
    }
}
