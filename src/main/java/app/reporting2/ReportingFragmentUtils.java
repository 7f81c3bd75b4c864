/*
 * Adds a fragment to a container in one call by building a BackStackRecord directly on the given
 * manager, placing the fragment with h(), then calling m().
 */
package app.reporting2;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import ui.BaseFragment;

public final class ReportingFragmentUtils {
    public static void addFragment(final FragmentManager fragmentManager, final int containerId, final BaseFragment fragment, final String tag, final boolean addToBackstack) {
        final BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.h(containerId, fragment, tag);
        // When addToBackstack is true the tag is reused as the back-stack entry name, so popping
        // by that name undoes the add.
        if (addToBackstack) transaction.addToBackStack(tag);
        transaction.m();
    }
}
