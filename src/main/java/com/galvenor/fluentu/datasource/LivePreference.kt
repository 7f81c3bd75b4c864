/*
 * Exposes one SharedPreferences key as LiveData, falling back to the default when the key is
 * absent. It listens for changed keys only while it has active observers, and it re-reads the
 * stored value when it becomes active again.
 */
package com.galvenor.fluentu.datasource

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LivePreference<T>(private val updates: Observable<String>,
                        private val preferences: SharedPreferences,
                        private val key: String,
                        private val defaultValue: T?) : MutableLiveData<T>() {

    private var disposable: Disposable? = null
    private var lastValue: T

    init {
        // The cast is unchecked, so the stored value must already be of type T.
        val initialValue = (preferences.all[key] ?: defaultValue) as T
        lastValue = initialValue
        value = initialValue
    }

    override fun onActive() {
        super.onActive()
        // Catches changes made while inactive, since no subscription existed then. If the key was
        // removed, this posts the default.
        val storedValue = (preferences.all[key] ?: defaultValue) as T
        // Comparing with lastValue avoids posting an unchanged value on every reactivation.
        if (lastValue != storedValue) {
            lastValue = storedValue
            postValue(storedValue)
        }
        disposable = updates.filter({ changedKey -> changedKey == key })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changedKey ->
                    val newValue = (preferences.all[changedKey] ?: defaultValue) as T
                    lastValue = newValue
                    postValue(newValue)
                }
    }

    override fun onInactive() {
        super.onInactive()
        // Only the key subscription ends here; lastValue stays so the next onActive can detect
        // changes made in the meantime.
        disposable?.dispose()
    }
}
