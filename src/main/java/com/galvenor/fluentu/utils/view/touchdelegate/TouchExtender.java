/*
 * A Runnable to be posted that grows a view's hit rectangle equally on every side and sets it as a
 * TouchDelegate on the parent. The view is held weakly, so a late run does nothing once it is
 * gone.
 */
package com.galvenor.fluentu.utils.view.touchdelegate;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.lang.ref.WeakReference;

public class TouchExtender implements Runnable {
    private WeakReference<View> mView;
    private int mAmount;

    public TouchExtender(View v, int amt) {
        mView = new WeakReference<>(v);
        // Negative amounts become zero, so the area never shrinks.
        mAmount = amt < 0 ? 0 : amt;
    }

    @Override
    public void run() {
        View v = mView.get();
        if (v == null) {
            return;
        }

        Rect r = TouchExtender.extendSquare(v, mAmount);
        TouchDelegate touchDelegate = new TouchDelegate(r, v);

        // A parent that is not a View gets no delegate.
        if (View.class.isInstance(v.getParent())) {
            ((View) v.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    public static Rect extendSquare(View v, int amt) {
        if (v == null) {
            return new Rect();
        }
        if (amt < 0) {
            amt = 0;
        }
        Rect r = new Rect();
        v.getHitRect(r);

        // Edges are clamped at zero, so left 4 with amount 10 gives 0, not -6.
        r.left = Math.max(r.left - amt, 0);
        r.top = Math.max(r.top - amt, 0);
        r.bottom = Math.max(r.bottom + amt, 0);
        r.right = Math.max(r.right + amt, 0);

        return r;
    }
}
