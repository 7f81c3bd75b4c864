/*
 * Extends RecyclerView so that a move is intercepted only after it passes the touch slop along an
 * axis the layout manager can scroll. When only one axis can scroll, the move must also be larger
 * on that axis than on the other. A gesture that mostly runs across the scroll axis is left to
 * child views. The slop is kept in touchSlopType, which tracks the value chosen through
 * setScrollingTouchSlop.
 */
package com.galvenor.fluentu.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

open class VerticalRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The property initializers run before this body, so this default slop is the value that
     * remains.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        touchSlopType = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var touchSlopType = 0
    private var scrollPointerId = -1
    private var pointTouchX = 0
    private var pointTouchY = 0

    /**
     * Any constant other than these two leaves the previous slop in place.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when(slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlopType = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlopType = vc.scaledPagingTouchSlop
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return false
        }

        val action = e.actionMasked
        val actionPointerIndex = e.actionIndex

        when(action) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                pointTouchX = (e.x + 0.5f).roundToInt()
                pointTouchY = (e.y + 0.5f).roundToInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The new pointer becomes the tracked one, and its position becomes the origin for
                // later dx and dy.
                scrollPointerId = e.getPointerId(actionPointerIndex)
                pointTouchX = (e.getX(actionPointerIndex) + 0.5f).roundToInt()
                pointTouchY = (e.getY(actionPointerIndex) + 0.5f).roundToInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // If the tracked pointer is not in this event, the move is not intercepted.
                val index = e.findPointerIndex(scrollPointerId)
                if (index < 0) {
                    return false
                }

                val x = (e.getX(index) + 0.5f).roundToInt()
                val y = (e.getY(index) + 0.5f).roundToInt()
                // While a drag is already running, control falls through to super.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - pointTouchX
                    val dy = y - pointTouchY
                    // Intercept only once the move passes the slop in a direction the layout can scroll
                    var startScroll = false

                    // Example with a vertical-only layout and slop 8: dx 20 with dy 5 fails both
                    // tests, so there is no intercept, while dx 3 with dy 12 passes the vertical
                    // test.
                    if (layoutManager != null && layoutManager!!.canScrollHorizontally() && abs(dx) > touchSlopType && ((layoutManager != null && layoutManager!!.canScrollVertically()) || abs(dx) > abs(dy))) {
                        startScroll = true
                    }

                    if (layoutManager != null && layoutManager!!.canScrollVertically() && abs(dy) > touchSlopType && ((layoutManager != null && layoutManager!!.canScrollHorizontally()) || abs(dy) > abs(dx))) {
                        startScroll = true
                    }
                    // Even after the threshold passes, super still has the final say on
                    // interception.
                    return startScroll && super.onInterceptTouchEvent(e)
                }
            }
        }

        // Every other action, and any move during a drag, reaches super so that RecyclerView keeps
        // its own touch state.
        return super.onInterceptTouchEvent(e)
    }
}
