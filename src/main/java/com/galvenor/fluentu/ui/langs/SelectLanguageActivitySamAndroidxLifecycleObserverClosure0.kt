/*
 * Adapts a plain function to a LiveData Observer, so each changed value is handed to that function
 * unchanged.
 */
package com.galvenor.fluentu.ui.langs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that compares and hashes by the wrapped function
internal class SelectLanguageActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A match can be another class, provided it is an Observer and a FunctionAdapter with an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate, as equals compares it, so equal adapters hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
