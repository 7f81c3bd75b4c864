/*
 * Touch callbacks: swipe and raw events report whether they were handled, while hold and release
 * return nothing.
 */
package learn;

import android.view.MotionEvent;

public interface TouchHandler
{
    boolean onSwipe();

    boolean onTouchEvent(MotionEvent event);

    void onHold();

    void onRelease();
}
