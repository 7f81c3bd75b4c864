// Stand-in for overscroll-decor (me.everything:overscroll-decor-android 1.x), which no registry here
// serves: the effect itself. While the view cannot scroll further towards the finger, a drag moves
// the whole view by a part of the drag distance (positive offset past the start, negative past the
// end) and reports each offset; on release the view goes back in place and 0 is reported.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

public class OverScrollBounceDecor implements IOverScrollDecor, View.OnTouchListener {
    /** Part of the finger's travel the view follows while over-scrolled. */
    static final float DRAG_RATIO = 1.5f;

    private final View view;
    private final boolean horizontal;
    private IOverScrollUpdateListener updateListener;
    private int state = IOverScrollState.STATE_IDLE;
    private float lastPosition = Float.NaN;
    private float offset;

    public OverScrollBounceDecor(View view, boolean horizontal) {
        this.view = view;
        this.horizontal = horizontal;
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        this.updateListener = listener;
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void detach() {
        view.setOnTouchListener(null);
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float position = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPosition = position;
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (Float.isNaN(lastPosition)) {
                    lastPosition = position;
                    return false;
                }
                // One ratio serves both ways, so a 30 px finger move shifts the view 20 px. The
                // library divides by 3 when moving outward and by 1 when moving back.
                float delta = (position - lastPosition) / DRAG_RATIO;
                lastPosition = position;
                if (state == IOverScrollState.STATE_IDLE) {
                    if (delta > 0 && !canScroll(-1)) {
                        state = IOverScrollState.STATE_DRAG_START_SIDE;
                    } else if (delta < 0 && !canScroll(1)) {
                        state = IOverScrollState.STATE_DRAG_END_SIDE;
                    } else {
                        return false;
                    }
                }
                float next = offset + delta;
                // Dragging back past the resting place ends the over-scroll; the list scrolls again.
                if ((state == IOverScrollState.STATE_DRAG_START_SIDE && next <= 0)
                        || (state == IOverScrollState.STATE_DRAG_END_SIDE && next >= 0)) {
                    moveTo(0f);
                    state = IOverScrollState.STATE_IDLE;
                    report(0f);
                    return false;
                }
                moveTo(next);
                report(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPosition = Float.NaN;
                if (state == IOverScrollState.STATE_IDLE) {
                    return false;
                }
                // The view jumps back at once with a single 0 report, whereas the library animates
                // the return and reports each offset on the way.
                state = IOverScrollState.STATE_BOUNCE_BACK;
                moveTo(0f);
                report(0f);
                state = IOverScrollState.STATE_IDLE;
                return true;
            default:
                return false;
        }
    }

    private boolean canScroll(int direction) {
        return horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
    }

    private void moveTo(float value) {
        offset = value;
        if (horizontal) {
            view.setTranslationX(value);
        } else {
            view.setTranslationY(value);
        }
    }

    private void report(float value) {
        if (updateListener != null) {
            updateListener.onOverScrollUpdate(this, state, value);
        }
    }
}
