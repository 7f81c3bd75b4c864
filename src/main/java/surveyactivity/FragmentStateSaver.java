/*
 * Runs on demand to have the host activity save a fragment's state; if saving throws, it pops the
 * back stack, finishes the host and logs an error.
 */
package surveyactivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.support.AppLog;

public final class FragmentStateSaver implements Runnable {
    public final FragmentHostActivity host;
    public final Fragment fragment;
    @Override
    public final void run() {
        try {
            host.saveFragmentState(fragment);
        } catch (Exception e) {
            // Any exception counts as failure, and the top back stack entry is popped before the
            // activity finishes.
            FragmentManager fragmentManager = host.getSupportFragmentManager();
            fragmentManager.popBackStack();
            host.finish();

            AppLog.error("Fragment couldn't save it's state");
        }
    }

    public FragmentStateSaver(FragmentHostActivity host, Fragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }
}
