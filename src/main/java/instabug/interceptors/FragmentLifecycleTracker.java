/*
 * Routes fragment lifecycle callbacks from a FragmentManager into tracking. Each handler follows
 * the same path: it stops on a null fragment or one that ActivityTracker.isIgnoredFragment
 * accepts; it writes a transition log entry when logging is enabled and a current activity is
 * still reachable; it passes the event label to c_2.l().j when visual steps are enabled; and it
 * ends by notifying the app.tracking FragmentLifecycleTracker, a different class with the same
 * simple name, of the matching FragmentLifeCycleEvent. State shared through
 * ActivityTracker.instance pairs up across handlers: resume sets currentFragment and pause clears
 * it, and view creation registers tab listeners that detach unregisters.
 */
package instabug.interceptors;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.instabug.library.tracking.FragmentLifeCycleEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The guards at the top of every handler run before any logging, state change or notification, so
 * an ignored fragment leaves no trace anywhere. The log entry needs the activity held by
 * ActivityTracker's weak reference, so no entry is written when that activity was never set or has
 * been collected.
 */
public final class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Handles attach: logs FRAGMENT_ATTACHED against the current activity, sends the same label
     * with the fragment's simple and full class names to c_2.l().j, then notifies ATTACHED; no
     * tracker state changes.
     */
    @Override
    public final void a(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_ATTACHED");
            }
        }
        // The visual-steps entry does not depend on a reachable activity; only the log entry above
        // does.
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_ATTACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // Notification comes last and is unconditional once the guards pass, so listeners still
        // hear the event when logging and visual steps are both off.
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.ATTACHED);
    }

    /**
     * Handles detach: besides logging and notifying, it removes tab listeners held under this
     * fragment's full class name.
     */
    @Override
    public final void b(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_DETACHED");
            }
        }
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_DETACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }

        // Unregistering uses the same key that g registers with and runs even when visual steps
        // are off, so listeners registered earlier are still removed after that setting is
        // switched off.
        TabListenerRegistry tabListenerRegistry = activityTracker.tabListeners;
        tabListenerRegistry.getClass();
        tabListenerRegistry.unregister(fragment.getClass().getName());

        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.DETACHED);
    }

    /**
     * Handles pause: clears ActivityTracker.currentFragment before logging, so no fragment counts
     * as current until the next resume sets it again.
     */
    @Override
    public final void c(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        activityTracker.currentFragment = null;
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_PAUSED");
            }
        }
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_PAUSED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.PAUSED);
    }

    /**
     * Handles resume, the only handler that sets the current fragment. The fragment is held
     * through a WeakReference, so the tracker alone does not keep it alive.
     */
    @Override
    public final void d(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        activityTracker.currentFragment = new WeakReference<>(fragment);
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_RESUMED");
            }
        }
        // A visual-steps entry is sent only while getUserVisibleHint() is true. A DialogFragment
        // is labelled DIALOG_FRAGMENT_RESUMED here, although the log entry above uses
        // FRAGMENT_RESUMED for both kinds.
        if (ActivityTracker.isVisualStepsEnabled() && fragment.getUserVisibleHint()) {
            String transitionName = "FRAGMENT_RESUMED";
            if (fragment instanceof DialogFragment) transitionName = "DIALOG_FRAGMENT_RESUMED";
            com.instabug.library.visualusersteps.c_2.l().j(transitionName, fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // This runs after logging, so the log entry above names the activity tracked before this
        // update, which may not be the fragment's own host.
        if (fragment.getActivity() != null) {
            ActivityTracker.updateActivity(fragment.getActivity());
        }
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.RESUMED);

        // Written after listeners are notified, so during notification LastFragmentHolder still
        // holds the name of the previously resumed fragment.
        LastFragmentHolder.getInstance().fragmentName = fragment.getClass().getName();
    }

    /**
     * Handles start with logging, visual steps and notification only; no tracker state changes.
     */
    @Override
    public final void e(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STARTED");
            }
        }
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_STARTED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.STARTED);
    }

    /**
     * Handles stop the same way; it leaves currentFragment alone, because only pause clears it.
     */
    @Override
    public final void f(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STOPPED");
            }
        }
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_STOPPED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.STOPPED);
    }

    /**
     * Handles view creation, the only place where views are searched for tab layouts; the search
     * runs on fragment.getView().
     */
    @Override
    public final void g(FragmentManager fragmentManager, Fragment fragment, View view) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        activityTracker.getClass();
        if (ActivityTracker.isIgnoredFragment(fragment)) {
            return;
        }
        if (activityTracker.currentActivity != null && activityTracker.currentActivity.get() != null) {
            Activity activity = activityTracker.currentActivity.get();
            if (ActivityTracker.isLogEnabled()) {
                ActivityTransitionLogger.getInstance().logTransition(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
            }
        }
        if (ActivityTracker.isVisualStepsEnabled()) {
            com.instabug.library.visualusersteps.c_2.l().j("FRAGMENT_VIEW_CREATED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            // Tab layouts are looked up only when visual steps are on; a null view, or a null or
            // empty search result, registers nothing for the fragment.
            TabListenerRegistry tabListenerRegistry = activityTracker.tabListeners;
            tabListenerRegistry.getClass();
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                ArrayList findTabLayouts = TabListenerRegistry.findTabLayouts(fragmentView);
                if (findTabLayouts != null && findTabLayouts.size() > 0) {
                    tabListenerRegistry.register(fragment.getClass().getName(), findTabLayouts);
                }
            }
        }
        app.tracking.FragmentLifecycleTracker.getInstance().notifyEvent(FragmentLifeCycleEvent.VIEW_CREATED);
    }
}
