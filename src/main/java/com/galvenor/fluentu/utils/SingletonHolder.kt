/*
 * Uses double-checked locking. The volatile read returns an existing instance without taking a
 * lock, and only the first callers synchronize to build it. The argument of later calls is
 * ignored, e.g. getInstance(a) then getInstance(b) returns the instance built from a.
 */
package com.galvenor.fluentu.utils

/**
 * Base of companion objects that keep one lazily created instance, built from the argument of the
 * first getInstance call.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val created = instance
            if (created != null) {
                created
            } else {
                val newInstance = creator!!(arg)
                instance = newInstance
                // Dropping creator lets its lambda, and whatever the lambda captures, be
                // garbage-collected.
                creator = null
                newInstance
            }
        }
    }

    /**
     * The instance made by an earlier getInstance(arg) call; fails when there is none yet.
     */
    fun getInstance(): T {
        return instance ?: throw IllegalStateException("getInstance(arg) must be called first")
    }
}
