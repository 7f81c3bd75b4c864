/*
 * Holds one of two shapes in untyped fields: a Custom Tabs service, its callback and a component
 * name, or a layout with four views and a kind chosen by the caller.
 */
package app.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;
import android.view.View;
import android.widget.LinearLayout;

public final class RecentBinding {
    public final int kind;
    public final Object layout;
    public final Object view;
    public final Object view1;
    public final Object view2;
    public final Object view3;

    /**
     * This shape always has kind 0, a new placeholder Object as layout and view3 null.
     */
    public RecentBinding(ICustomTabsService service, android.support.customtabs.ICustomTabsCallback interactor, ComponentName name) {
        this.kind = 0;
        this.layout = new Object();
        this.view = service;
        this.view1 = interactor;
        this.view2 = name;
        this.view3 = null;
    }

    public RecentBinding(LinearLayout layout, View view, View view2, View view3, View view4, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
        this.view1 = view2;
        this.view2 = view3;
        this.view3 = view4;
    }
}
