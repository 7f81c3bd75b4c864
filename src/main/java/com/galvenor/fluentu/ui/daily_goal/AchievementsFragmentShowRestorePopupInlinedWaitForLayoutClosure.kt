package com.galvenor.fluentu.ui.daily_goal

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.mimedor.tooltip.TooltipDemo
import com.galvenor.fluentu.R
import com.galvenor.fluentu.utils.Utils

/**
 * Listener that shows the streak recovery popup above the lost day once the layout is done.
 *
 * @param waitForLayoutView view that waits for layout
 * @param lostStreakDay position of the lost day in the week list
 * @param lostDaysCount number of lost days
 * @param price points shown for restoring lost days
 */
class AchievementsFragmentShowRestorePopupInlinedWaitForLayoutClosure(
    private val waitForLayoutView: View,
    private val fragment: AchievementsFragment,
    private val lostStreakDay: Int,
    private val lostDaysCount: Int,
    private val price: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the popup is built once, not on every later layout pass.
        waitForLayoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.activity == null) {
            return
        }
        val view = StreakRecoveryView(fragment.activity)
        view.setListener(fragment.handler)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val demo: TooltipDemo.Builder = TooltipDemo.Builder(fragment.activity)
        // Layout must be done for this lookup; the view for lostStreakDay may still be null if
        // that day is off screen.
        val layoutManager = fragment.binding.rvWeek.layoutManager!!
        val targetNumberView = layoutManager.findViewByPosition(lostStreakDay)
        // Arrow is pulled up 8dp and the tooltip pushed down 3dp, converted to pixels for the
        // current density.
        fragment.tooltip = demo.anchorView(targetNumberView).arrowTopMargin(
            -Utils.convertDpToPixel(
                8f,
                fragment.requireContext().resources.displayMetrics
            )
        ).tooltipTopMargin(
            Utils.convertDpToPixel(
                3f,
                fragment.requireContext().resources.displayMetrics
            )
        ).parentView(fragment.contentView).tooltipMode(2)
            .attachDirection(2).arrowDrawable(R.drawable.ic_triangle_with_shadow)
            .contentView(view).callback(RestorePopupTooltipCallback()).build()
        // The tooltip is built before this check, but never shown when the activity is gone or
        // finishing.
        if (fragment.activity == null || fragment.requireActivity().isFinishing) {
            return
        }
        // Set after the finishing check, just before display, so counts are only bound for a popup
        // that shows.
        view.setStreakRecoveryNumber(lostDaysCount, price)
        fragment.tooltip?.showAtLocation(0, 1)
    }
}
