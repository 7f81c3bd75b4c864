/*
 * Gives fragments a helper that collects a Flow inside launchAndRepeatOnStart, passing each
 * emitted value to the given block.
 */
package com.galvenor.fluentu.ui.base

import androidx.fragment.app.Fragment
import com.galvenor.fluentu.utils.launchAndRepeatOnStart
import kotlinx.coroutines.flow.Flow

abstract class BaseFragment:Fragment() {
    fun <T> Flow<T>.collectWhileStarted(block: (T) -> Unit) {
        launchAndRepeatOnStart {
            this@collectWhileStarted.collect {
                block(it)
            }
        }
    }
}
