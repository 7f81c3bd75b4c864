/*
 * Widens the area in which a parent view passes touches to its children by growing each child's
 * hit rectangle and setting a composite touch delegate on the parent. Work is posted to the parent
 * so child bounds are read after layout.
 */
package com.galvenor.fluentu.utils.view.touchdelegate;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchDelegateUtil {

    public static void expandChildTouchArea(final View parent, final View childToExpand, final int left, final int right, final int top, final int bottom) {
        parent.post(() -> {
            final Rect rect = new Rect();
            // The hit rectangle is in the parent's coordinates, so for a hit rect of (10,10,50,50)
            // with top 5 the new top becomes 5.
            childToExpand.getHitRect(rect);
            rect.top -= top;
            rect.left -= left;
            rect.right += right;
            rect.bottom += bottom;
            TouchDelegateComposite composite = new TouchDelegateComposite(childToExpand.getContext());
            composite.addDelegate(new TouchDelegate(rect, childToExpand));
            // The parent holds one touch delegate, so this replaces any earlier one and drops
            // earlier expansions.
            parent.setTouchDelegate(composite);
        });
    }

    public static void expandChildTouchArea(final View parent, final View childToExpand, final int size) {
        expandChildTouchArea(parent, childToExpand, size, size, size, size);
    }

    public static void expandChildrenTouchArea(final View parent, final int size, View... children) {
        // The composite is built on the calling thread, while children are added later inside the
        // posted task.
        final TouchDelegateComposite composite = new TouchDelegateComposite(parent.getContext());
        parent.post(() -> {
            for (View child : children) {
                composite.newDelegate(child, size);
            }
            parent.setTouchDelegate(composite);
        });
    }
}
