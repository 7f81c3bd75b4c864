/*
 * Supplies the activity's ViewModelStore, which it reads from the activity on every call.
 */
package com.galvenor.fluentu.ui.langs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SelectLanguageActivitySpecialInlinedViewModelsClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
