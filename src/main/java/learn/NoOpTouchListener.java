/*
 * Consumes every touch, so the view's own touch, click and long-click handling never runs.
 */
package learn;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
