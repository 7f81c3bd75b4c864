/*
 * Receives each touch event from the window callback and, once d_2.f() permits, feeds it to two
 * consumers: a two-finger swipe detector, used only when TWO_FINGER_SWIPE_LEFT is a configured
 * invocation event, and the user-steps tracker returned by a_2.c(). The user-steps path keeps
 * per-gesture state in that tracker's fields. A down event records position and time, and the next
 * up event is measured against them to decide between reporting LONG_PRESS, TAP or nothing through
 * a_2.b.
 */
package instabug.interceptors;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.sdk.tasks.SdkSingleton;
import app.sdk.tasks.SdkStateHolder;
import app.tracking.LocaleUtils;

import com.instabug.library.InstabugState;
import com.instabug.library.invocation.InstabugInvocationEvent;

import settings.SettingsProvider;

import java.util.Arrays;

import videorecording.Stateful;
import videorecording.TwoFingerSwipeDetector;

public final class TouchTracker {
    public static void trackTouchEvent(MotionEvent motionEvent) {
        boolean isTwoFingerSwipeLeftInvocationSet;

        // Every step, the swipe path included, is skipped while d_2.f() returns false.
        if (!com.instabug.library.d_2.f()) {
            return;
        }
        // The flag becomes true if any configured event is TWO_FINGER_SWIPE_LEFT; a null array, or
        // one without that event, leaves the swipe path off.
        InstabugInvocationEvent[] invocationEvents = SettingsProvider.getInstance().getInvocationEvents();
        boolean withinRange = false;
        if (invocationEvents != null) {
            boolean isTwoFingerSwipeLeftInvocationSetTemp = false;
            for (InstabugInvocationEvent instabugInvocationEvent : invocationEvents) {
                if (instabugInvocationEvent == InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
                    isTwoFingerSwipeLeftInvocationSetTemp = true;
                }
            }
            isTwoFingerSwipeLeftInvocationSet = isTwoFingerSwipeLeftInvocationSetTemp;
        } else {
            isTwoFingerSwipeLeftInvocationSet = false;
        }

        if (isTwoFingerSwipeLeftInvocationSet) {
            SettingsProvider settingsProviderInstance = SettingsProvider.getInstance();
            // Only the first TwoFingerSwipeDetector in statefuls receives the event, and only
            // while the SDK state is ENABLED and the layout is not right-to-left; other statefuls
            // never see touches here.
            if (settingsProviderInstance.statefuls != null && SdkStateHolder.getInstance().state.equals(InstabugState.ENABLED)) {
                if (!LocaleUtils.isRightToLeft()) {
                    for (int i2 = 0; i2 < settingsProviderInstance.statefuls.length(); i2++) {
                        Stateful stateful = settingsProviderInstance.statefuls.get(i2);
                        if (stateful instanceof TwoFingerSwipeDetector) {
                            stateful.onEvent(motionEvent);
                            break;
                        }
                    }
                }
            }
        }

        if (motionEvent != null) {
            ActivityTracker.instance.getClass();

            TouchStateHolder.getInstance().getClass();

            int pointerCount = motionEvent.getPointerCount();

            SdkSingleton.Guard[] guardArr = new SdkSingleton.Guard[pointerCount];
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                motionEvent.getX(i);
                motionEvent.getY(i);
                guardArr[i] = new SdkSingleton.Guard();
            }

            SdkSingleton.instance.getClass();
            Arrays.copyOf(guardArr, pointerCount);

            com.instabug.library.usersteps.a_2 userStepsTracker = com.instabug.library.usersteps.a_2.c();
            GestureDetector gestureDetector = userStepsTracker.a;
            ScaleGestureDetector scaleGestureDetector = userStepsTracker.b;

            // Both gesture detectors see every non-null event, down and up included, before the
            // tap logic below runs; a null detector is skipped.
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(motionEvent);
            }
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(motionEvent);
            }
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action value, such as a move,
            // changes no state here.
            if (action != 0) {
                if (action == 1) {
                    float currentX = motionEvent.getX();
                    float currentY = motionEvent.getY();
                    userStepsTracker.j = System.currentTimeMillis();
                    float deltaX = Math.abs(userStepsTracker.g - currentX);
                    float deltaY = Math.abs(userStepsTracker.h - currentY);
                    // The release counts only if it stays within f of the down point on both axes.
                    // Suppose f were 10, with a down at (100, 200) and an up at (105, 212): deltaY
                    // is 12, which is above 10, so nothing is reported and l keeps its value.
                    if (!(deltaX > userStepsTracker.f) && !(deltaY > userStepsTracker.f)) {
                        withinRange = true;
                    }
                    if (withinRange) {
                        // a press held strictly between the two duration bounds counts as a long press
                        long pressDuration = userStepsTracker.j - userStepsTracker.i;
                        if (pressDuration > userStepsTracker.e && pressDuration < userStepsTracker.d) {
                            withinRange = true;
                        } else {
                            withinRange = false;
                        }
                        // A release held for a time outside the bounds falls through to TAP,
                        // including one held longer than d, but only while k and l are both false.
                        // For example, with e at 500 and d at 3000, a press of 800 ms gives
                        // LONG_PRESS and a press of 200 ms gives TAP.
                        if (withinRange) {
                            com.instabug.library.usersteps.a_2.b("LONG_PRESS", motionEvent);
                        } else if (!userStepsTracker.k && !userStepsTracker.l) {
                            com.instabug.library.usersteps.a_2.b("TAP", motionEvent);
                        }
                        // l is reset after each in-range release, whatever was reported, so its
                        // value never carries past that release.
                        userStepsTracker.l = false;
                    }
                }
            } else {
                // A down event starts a new gesture: it stores the event's x, y and the current
                // time in g, h and i, which the up branch measures against, and it clears k.
                userStepsTracker.g = motionEvent.getX();
                userStepsTracker.h = motionEvent.getY();
                userStepsTracker.i = System.currentTimeMillis();
                userStepsTracker.k = false;
            }
        }
    }
}
