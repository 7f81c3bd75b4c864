/*
 * One flag gates both touch paths. While scrolling is off, the view neither intercepts its
 * children's touches nor handles touches itself, so children still get their taps. Scrolling from
 * code, such as scrollTo, is not gated.
 */
package com.galvenor.fluentu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose scrolling by touch can be switched off.
 */
public class LockableNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so a new view scrolls like a plain NestedScrollView.
     */
    private boolean scrollable = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: when locked, super never sees the event, so no drag or fling begins.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
