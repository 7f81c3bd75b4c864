/*
 * Supplies the activity's default ViewModelProvider.Factory, which it reads from the activity on
 * every call.
 */
package com.galvenor.fluentu.ui.langs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SelectLanguageActivitySpecialInlinedViewModelsClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
