/*
 * Detects a two-finger left swipe from touch events fed through onEvent. When one is seen, it
 * stores itself as the invoker in SettingsProvider and calls the listener's onInvoke. start builds
 * a GestureDetectorCompat on the main thread and stop discards it, and onEvent forwards events
 * only while a detector exists. The twoFingerDown flag is set by multi-pointer moves and cleared
 * after each fling, which links the raw events to the gesture callback.
 */
package videorecording;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import app.support.AppLog;

import invocation.ScreenshotListener;
import invocation.SettingsProvider;

import instabug.interceptors.ActivityTracker;

import threading.TaskExecutor;

import java.util.concurrent.atomic.AtomicReference;

public final class TwoFingerSwipeDetector implements Stateful {

    public Context context;
    public ScreenshotListener listener;
    /**
     * It stays true from the first move with two pointers until the next fling is reported.
     */
    public boolean twoFingerDown = false;

    public SwipeGestureListener swipeListener;
    public GestureDetectorCompat gestureDetector;

    public volatile boolean active;

    public TwoFingerSwipeDetector(Context context, ScreenshotListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public synchronized void onEvent(Object o) {
        MotionEvent event = (MotionEvent) o;

        // Events that arrive before start's posted task has run, or after stop, are dropped.
        if (gestureDetector != null) {
            // Move events are only forwarded while at least two fingers are down
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
                if (event.getPointerCount() < 2) {
                    return;
                }

                twoFingerDown = true;
            }
            gestureDetector.onTouchEvent(event);
        }
    }

    @Override
    public synchronized void start() {
        // The detector is created asynchronously, so active turns true only after start returns.
        // It stays false if there is no context or if construction throws.
        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context foregroundActivity = null;

                // Up to Android 10 the stored context is used, later versions use the current activity.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    foregroundActivity = context;
                } else {
                    foregroundActivity = ActivityTracker.instance.getCurrentActivity();
                }

                if (foregroundActivity != null) {
                    try {
                        swipeListener = new SwipeGestureListener();
                        gestureDetector = new GestureDetectorCompat(foregroundActivity, swipeListener);
                        active = true;
                    } catch (Exception e) {
                        AppLog.error(e.getMessage() != null ? e.getMessage() : "Couldn't initialize GestureDetector");
                    }
                }
            }
        });
    }

    @Override
    public synchronized void stop() {
        // Clearing the detector makes onEvent ignore later events.
        swipeListener = null;
        gestureDetector = null;
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        private boolean isSwipeLeft(MotionEvent eventStart, MotionEvent eventEnd) {
            if (eventStart != null && eventEnd != null) {
                float startPosX = eventStart.getX();
                float endPosX = eventEnd.getX();
                float startPosY = eventStart.getY();
                float endPosY = eventEnd.getY();
                // A swipe counts as left when X drops by at least the vertical distance. Going
                // from (300,100) to (100,250) gives 200 ≥ 150, so it is true, while a mostly
                // vertical move fails.
                return startPosX > endPosX && startPosX - endPosX >= Math.abs(startPosY - endPosY);
            } else {
                return false;
            }
        }

        @Override
        public boolean onFling(MotionEvent eventStart, MotionEvent eventEnd, float velocityX, float velocityY) {
            if (isSwipeLeft(eventStart, eventEnd) && twoFingerDown) {
                AppLog.debug("Two fingers swiped left, invoking SDK");
                AtomicReference<Stateful> invoker = SettingsProvider.getInstance().invoker;
                if (invoker != null) {
                    invoker.set(TwoFingerSwipeDetector.this);
                }
                listener.onInvoke();
            }

            // The flag is reset on every fling, whether it was a two-finger left swipe or not, so
            // the next gesture needs a new two-finger move.
            twoFingerDown = false;

            // Returning false leaves the fling marked as not consumed.
            return false;
        }

    }
}
