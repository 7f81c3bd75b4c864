package com.galvenor.fluentu.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Installs listeners to disallow scrolling in both vertical and horizontal direction simultaneously.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // One object is both touch and scroll listener so both see the same drag state.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}
