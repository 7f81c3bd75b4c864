/*
 * Wraps an existing Window.Callback and forwards each callback to it, so that an exception thrown
 * while one is handled is caught instead of propagating. Each method calls the delegate inside
 * try/catch. On failure, reportFailure logs the exception's simple class name and the method
 * returns a neutral default: false for boolean results and null for views and action modes. Touch
 * dispatch does extra work: after the delegate handles a touch, the same event goes to
 * TouchTracker.trackTouchEvent. Two methods that exist only from API 23 are gated on
 * Build.VERSION.SDK_INT.
 */
package instabug.interceptors;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.support.AppLog;

import compat.SearchEventCompat;

public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * The field is public and not final, and every method reads it afresh. Only dispatchTouchEvent
     * checks it for null; elsewhere a null delegate raises a NullPointerException, which the catch
     * turns into a logged failure and the default result.
     */
    public Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    /**
     * Logs only the exception's simple class name, such as NullPointerException, with no message
     * or stack trace; the only callers pass caught exceptions, so the argument is never null.
     */
    public static void reportFailure(Exception e) {
        AppLog.d(e.getClass().getSimpleName());
    }

    /**
     * Returning false after a failure reports the event as not consumed, so the window treats it
     * as unhandled.
     */
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        try {
            return delegate.dispatchGenericMotionEvent(motionEvent);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            return delegate.dispatchKeyEvent(keyEvent);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        try {
            return delegate.dispatchKeyShortcutEvent(keyEvent);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    /**
     * The delegate handles the touch first, then TouchTracker runs, and the delegate's result is
     * returned. If the delegate throws, tracking is skipped for that event; if tracking throws,
     * the delegate's result is lost and false is returned. With no delegate, the event is still
     * tracked and false is returned.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            Window.Callback callback = this.delegate;
            if (callback != null) {
                boolean dispatchTouchEvent = callback.dispatchTouchEvent(motionEvent);
                TouchTracker.trackTouchEvent(motionEvent);
                return dispatchTouchEvent;
            }
            TouchTracker.trackTouchEvent(motionEvent);
            return false;
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        try {
            return delegate.dispatchTrackballEvent(motionEvent);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        try {
            delegate.onActionModeFinished(actionMode);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        try {
            delegate.onActionModeStarted(actionMode);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            delegate.onAttachedToWindow();
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public final void onContentChanged() {
        try {
            delegate.onContentChanged();
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    /**
     * Under Window.Callback rules, a false result after a failure means the panel menu is not
     * shown.
     */
    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        try {
            return delegate.onCreatePanelMenu(featureId, menu);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    /**
     * Null after a failure is the same result as having no custom panel view, so the default panel
     * is used.
     */
    @Override
    public final View onCreatePanelView(int featureId) {
        try {
            return delegate.onCreatePanelView(featureId);
        } catch (Exception e) {
            reportFailure(e);
            return null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            delegate.onDetachedFromWindow();
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        try {
            return delegate.onMenuItemSelected(featureId, menuItem);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return delegate.onMenuOpened(featureId, menu);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        try {
            delegate.onPanelClosed(featureId, menu);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    /**
     * False after a failure means the panel is not displayed for this preparation.
     */
    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            return delegate.onPreparePanel(featureId, view, menu);
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    /**
     * False after a failure tells the caller that no search was launched.
     */
    @Override
    public final boolean onSearchRequested() {
        try {
            return delegate.onSearchRequested();
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        try {
            delegate.onWindowAttributesChanged(layoutParams);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            delegate.onWindowFocusChanged(hasFocus);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    /**
     * Null after a failure matches the Window.Callback result that leaves presenting the action
     * mode to the system.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            return delegate.onWindowStartingActionMode(callback);
        } catch (Exception e) {
            reportFailure(e);
            return null;
        }
    }

    /**
     * On API 23 and later the event goes to SearchEventCompat.onSearchRequested, but every path
     * here returns false whatever that call does; below API 23 nothing is called.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                SearchEventCompat.onSearchRequested(delegate, searchEvent);
                return false;
            }
            return false;
        } catch (Exception e) {
            reportFailure(e);
            return false;
        }
    }

    /**
     * Window.Callback has this two-argument overload only from API 23, so on older versions the
     * method returns null without touching the delegate; the try covers only the delegate call.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                return delegate.onWindowStartingActionMode(callback, type);
            } catch (Exception e) {
                reportFailure(e);
                return null;
            }
        }
        return null;
    }
}
