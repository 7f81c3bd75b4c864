package com.instabug.library.util

/**
 * CoolDownThrottle is a utility class that helps control the frequency of method invocations.
 *
 * @param coolDownPeriodMillis The time in milliseconds to wait before allowing the next
 * invocation of the method. This prevents rapid, excessive calls by ensuring there is a minimum
 * delay between successive invocations.
 */
internal class CoolDownThrottle(private val coolDownPeriodMillis: Long) {

    /**
     * Starting at 0 lets the first call pass once the clock exceeds the period. The check is
     * strict: with a 1000 ms period and the last call at 5000, a call at 6000 is rejected and one
     * at 6001 passes.
     */
    private var lastInvocationTimeStampMillis: Long = 0

    /**
     * Executes the provided logic if the cool-down period has passed.
     * This function checks whether enough time has elapsed since the last invocation of
     * `invoke`. If so, it runs the [invocation] lambda and returns its result. If not, it runs the [onCoolDown] lambda
     * and returns `null`, without executing the [invocation] logic.
     * [onCoolDown] is also run when [invocation] returns `null`.
     *
     * @param invocation The main function to execute if the cool-down period has passed.
     * @param onCoolDown The function to execute if the cool-down period has not passed. By default, it does nothing.
     *
     * @return The result of calling the [invocation] function; if the cool-down period has not passed,
     *         it returns null, and the [onCoolDown] function is executed instead.
     */
    fun <T> invoke(invocation: () -> T, onCoolDown: () -> Unit = {}): T? {
        // The timestamp is updated before invocation runs, so an invocation that throws or returns
        // null still starts a new cool-down.
        return this
            .takeIf { validateCoolDownPeriodHasPassed() }
            ?.let { invocation() }
            ?: onCoolDown().let { null }
    }

    /**
     * Checks if the cool-down period has passed since the last invocation. If so, it updates the
     * last invocation timestamp to the current time.
     *
     * @return `true` if the cool-down period has passed and the last invocation timestamp was updated,
     *         `false` otherwise.
     */
    fun validateCoolDownPeriodHasPassed(): Boolean =
        TimeUtils.currentTimeMillis()
            .takeIf { isTimeStampValid(it) }
            ?.let {
                // Rejected calls leave the timestamp unchanged, so the period counts from the last
                // accepted call, not the last attempt.
                lastInvocationTimeStampMillis = it
                true
            } ?: false


    /**
     * Checks if the given timestamp is still valid based on the cool-down period.
     *
     * @param timeStampMillis The current timestamp in milliseconds.
     * @return `true` if the cool-down period has passed since the last invocation, `false` otherwise.
     */
    private fun isTimeStampValid(timeStampMillis: Long): Boolean =
        timeStampMillis - lastInvocationTimeStampMillis > coolDownPeriodMillis
}
