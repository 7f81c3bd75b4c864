/*
 * Call only while the fragment has a view, since viewLifecycleOwner throws when there is none.
 */
package com.galvenor.fluentu.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block in the fragment view's lifecycle scope each time the view is started, and cancels it
 * when the view stops.
 */
fun Fragment.launchAndRepeatOnStart(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the view is destroyed, starting block again on every
        // start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
