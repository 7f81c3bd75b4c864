/*
 * Adds horizontal spacing only; the top and bottom offsets stay zero.
 */
package com.galvenor.fluentu.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given margin (in pixels) on both sides of every item of a list.
 */
class MarginItemsDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Two neighbours in a horizontal list each add margin, so a margin of 8 leaves a 16 px gap
        // between them.
        outRect.left = margin
        outRect.right = margin
    }
}
