/*
 * Widens the touch area of several children of one parent. Each child gets a plain TouchDelegate
 * over its grown hit rect, and this single delegate, set on the parent, passes every event to all
 * of them in the order they were added.
 */
package com.galvenor.fluentu.utils.view.touchdelegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One touch delegate for a parent that hands each touch to several child delegates, since a view
 * keeps a single TouchDelegate.
 */
public class TouchDelegateComposite extends TouchDelegate {
    private final List<TouchDelegate> delegates = new ArrayList<>();

    /**
     * The superclass needs bounds and a view; neither is used, because onTouchEvent is overridden.
     */
    public TouchDelegateComposite(Context context) {
        super(new Rect(), new View(context));
    }

    public void addDelegate(TouchDelegate delegate) {
        if (delegate != null) {
            delegates.add(delegate);
        }
    }

    /**
     * Adds a delegate for the child's hit rect grown by size on every side.
     */
    public void newDelegate(View child, int size) {
        Rect rect = new Rect();
        // getHitRect gives the child's bounds in its parent's coordinates at call time, so this
        // must run after layout and the composite belongs on that parent. For example, size 10
        // turns (0,0,40,40) into (-10,-10,50,50).
        child.getHitRect(rect);
        rect.top -= size;
        rect.left -= size;
        rect.right += size;
        rect.bottom += size;
        addDelegate(new TouchDelegate(rect, child));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (TouchDelegate delegate : delegates) {
            // Each delegate reads the coordinates, so every one gets its own copy of the event.
            float x = event.getX();
            float y = event.getY();
            // The delegate is called before the or, so every delegate sees the event even after an
            // earlier one has handled it.
            handled = delegate.onTouchEvent(event) || handled;
            // A TouchDelegate may move the event's location for its own view; restoring x and y
            // gives the next delegate the parent's coordinates again.
            event.setLocation(x, y);
        }
        return handled;
    }
}
