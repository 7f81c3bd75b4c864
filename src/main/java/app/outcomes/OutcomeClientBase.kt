/*
 * Abstract OutcomeSource base that keeps the y3_2 it is built with as client.
 */
package app.outcomes

import com.onesignal.y3_2

abstract class OutcomeClientBase(
    val client: y3_2
) : OutcomeSource
