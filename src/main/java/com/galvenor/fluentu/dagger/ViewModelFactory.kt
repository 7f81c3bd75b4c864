/*
 * Creates ViewModels from a Dagger-built map of class keys to providers, trying an exact key
 * first, then a subtype key, and throwing IllegalArgumentException when neither exists.
 */
package com.galvenor.fluentu.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            // Fall back to a provider registered for a subtype of the requested class
            for (entry in creators.entries) {
                // When several entries hold subtypes of the requested class, the first one in the
                // map's iteration order wins.
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Any exception thrown by the provider while building is rethrown wrapped in a
            // RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
