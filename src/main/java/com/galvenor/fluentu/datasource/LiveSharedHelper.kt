/*
 * Turns a SharedPreferences file into LivePreference values. One listener, registered for this
 * helper's lifetime, pushes every changed key into a single subject. All LivePreference objects
 * created here share that subject and filter it by their own key.
 */
package com.galvenor.fluentu.datasource

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import io.reactivex.subjects.PublishSubject

class LiveSharedHelper(private val _preferences: SharedPreferences) {
    /**
     * A PublishSubject replays nothing, so subscribers only see keys changed after they subscribe.
     */
    private val updates = PublishSubject.create<String>()
    /**
     * Kept in a field because SharedPreferences holds listeners weakly. Null keys are dropped
     * since RxJava subjects reject null items.
     */
    private val listener = OnSharedPreferenceChangeListener { _, key -> if (key != null) updates.onNext(key) }

    init {
        _preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    val preferences: SharedPreferences
        get() = _preferences

    /**
     * Each call returns a new LivePreference; nothing is cached per key.
     */
    fun getString(key: String, defaultValue: String?): LivePreference<String> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int?): LivePreference<Int> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean?): LivePreference<Boolean> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float?): LivePreference<Float> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long?): LivePreference<Long> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String>?): LivePreference<Set<String>> {
        return LivePreference(updates, _preferences, key, defaultValue)
    }
}
