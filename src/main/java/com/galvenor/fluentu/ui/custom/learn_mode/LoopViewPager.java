/*
 * Sizes a ViewPager to its tallest child. Each child is measured with unbounded height, and the
 * largest result becomes an exact height. That height goes to onLayoutHeightCall after every
 * measure pass, which can happen several times per layout. getRelativeLeft and getRelativeTop turn
 * a descendant's position into pager coordinates.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * Example pager of the learn-mode questions. It takes the height of its tallest page and reports
 * that height to onLayoutHeightCall, which the question screens use as the top margin of the
 * scroll container below it. parentMesher holds that container's measured height.
 */
public class LoopViewPager extends ViewPager {

    public int parentMesher;
    public OnTopMarginChangeListener onLayoutHeightCall;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each page report its full content height; with no
            // children, the pager is measured 0 pixels high.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (onLayoutHeightCall != null) {
            onLayoutHeightCall.onTopMarginChanged(height);
        }
    }

    /** Left offset of a view inside this pager, in pixels. */
    public int getRelativeLeft(View view) {
        int left = 0;
        View current = view;
        // Sums each view's left up the parent chain, stopping before this pager; e.g. left 10
        // inside a page at left 1080 gives 1090. For a view outside this pager, the sum runs up to
        // the root.
        while (current != null && current != this) {
            left += current.getLeft();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return left;
    }

    /** Top offset of a view inside this pager, in pixels. */
    public int getRelativeTop(View view) {
        int top = 0;
        View current = view;
        // Same walk as getRelativeLeft, using each view's top.
        while (current != null && current != this) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return top;
    }

    public interface OnTopMarginChangeListener {
        void onTopMarginChanged(int topMargin);
    }
}
