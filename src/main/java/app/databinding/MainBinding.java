/*
 * Ties the screen's root and coordinator layouts to the included content binding in final fields.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of the content screen: its root and the included content part.
 */
public final class MainBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as Object although the constructor accepts only a ContentBinding, so readers must cast
     * it back before use.
     */
    public final Object content;

    public MainBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, ContentBinding content) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.content = content;
    }
}
