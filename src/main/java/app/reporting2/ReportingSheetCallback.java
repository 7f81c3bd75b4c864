/*
 * Bottom-sheet callback that, on every call to b and whatever int it is given, calls j(4) on the
 * fragment's field A; calls to a do nothing.
 */
package app.reporting2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.instabug.bug.view.reporting.a_2;

public final class ReportingSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final a_2 reportingFragment;

    public ReportingSheetCallback(final a_2 fragment) {
        reportingFragment = fragment;
    }

    @Override
    public final void b(int sheetState) {
        reportingFragment.A.j(4);
    }

    @Override
    public final void a(final float slideOffset) {

    }

}
