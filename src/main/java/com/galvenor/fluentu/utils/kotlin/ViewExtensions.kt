/*
 * Only the visibility changes: gone frees the view's layout space, while invisible keeps the space
 * but hides the view.
 */
package com.galvenor.fluentu.utils.kotlin

import android.view.View

/**
 * Visibility helpers: view.visible() / view.gone() / view.invisible(), or the same with the views
 * as arguments.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun visible(vararg views: View) {
    // Called with no views, the vararg forms do nothing.
    views.forEach { it.visible() }
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun invisible(vararg views: View) {
    views.forEach { it.invisible() }
}
