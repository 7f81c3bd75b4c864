/*
 * Bottom-sheet callback that ties sheet motion to an arrow and to the reporting fragment's layout.
 * Calls to a rotate the arrow and, with accessibility on, swap its accessibility delegate at the
 * two ends of the slide. Calls to b store the state in the static a_2.W, set the bottom padding of
 * the fragment's view j, and then call either N() or K0() on the fragment.
 */
package app.reporting2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.instabug.bug.view.reporting.a_2;

import display.DimensionUtils;

import app.support.AccessibilityHelper;

import viewsupport.ViewSupport;

public final class SheetArrowCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final a_2 reportingFragment;

    /** Animating arrow */
    public final ImageView arrowView;

    public SheetArrowCallback(final a_2 fragment, final ImageView arrow) {
        reportingFragment = fragment;
        arrowView = arrow;
    }

    /**
     * For example position 0.25 gives 180 × 0.75 = 135 degrees, and 1.0 gives 0.
     */
    @Override public final void a(final float position) {
        // A null arrow skips both the rotation and the delegate swap.
        if (arrowView == null) return;
        // Rotates the arrow from 180 degrees at offset 0 down to 0 degrees at offset 1.
        arrowView.setRotation(180.0f * (1 - position));

        if (AccessibilityHelper.isAccessibilityEnabled()) {
            // Delegates change only at exactly 0.0 and 1.0, U at one end and T at the other;
            // between them the last one set stays.
            if (position == 0.0f) {
                ViewSupport.setAccessibilityDelegate(arrowView, reportingFragment.U);
            } else if (position == 1.0f) {
                ViewSupport.setAccessibilityDelegate(arrowView, reportingFragment.T);
            }
        }
    }

    @Override
    public final void b(final int state) {
        // Keep the latest sheet state.
        a_2.W = state;

        // Without the fragment's view j the state is still stored, but padding and the N()/K0()
        // calls are skipped.
        final View contentView = reportingFragment.j;
        if (contentView == null) return;

        // Collapsed sets zero bottom padding and expanded sets 130 dp converted to pixels; any
        // other state keeps the current padding.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            contentView.setPadding(0, 0, 0, DimensionUtils.dpToPx(0.0F, com.instabug.library.d_2.c));
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            contentView.setPadding(0, 0, 0, DimensionUtils.dpToPx(130.0F, com.instabug.library.d_2.c));
        }

        // If L is set, or M is set while dragging, N() runs and the collapsed-or-not choice below
        // is skipped.
        if ((state == BottomSheetBehavior.STATE_DRAGGING && reportingFragment.M) ||
                reportingFragment.L) {
            reportingFragment.N();
            return;
        }

        // Otherwise collapsed leads to N(), and every other state, not only expanded, leads to
        // K0().
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            reportingFragment.N();
        } else {
            reportingFragment.K0();
        }
    }

}
