package com.instabug.library.util

/**
 * Creates a lazy delegate that initializes the value only once, similar to `lazy`. However,
 * if the initialized value is `null`, it retries initialization upon subsequent access.
 *
 * @param lock Optional lock to ensure thread safety.
 * @param initializer Function that initializes and returns the lazily delegated value.
 * @return A [Lazy] instance that retries initialization if the value is null.
 */
internal fun <T> nullRetryLazy(lock: Any? = null, initializer: () -> T): Lazy<T> = NullRetryLazy(initializer, lock)

/**
 * Creates a lazy delegate that initializes with an extra value, but retries initialization
 * if the result is `null`.
 *
 * @param lock Optional lock to manage access in concurrent contexts.
 * @param initializer Function that takes a parameter and returns a lazily initialized value.
 * @return A [ParameterizedLazy] instance that retries if the initialized value is null.
 */
internal fun <R, T> parameterizedNullRetryLazy(
    lock: Any? = null,
    initializer: R.() -> T
): ParameterizedLazy<R, T> = ParameterizedNullRetryLazy(initializer, lock)
