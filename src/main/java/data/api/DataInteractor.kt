/*
 * Declares account operations keyed by user id, most of which return RxJava observable streams.
 */
package data.api

import io.reactivex.Observable as Stream

interface DataInteractor {
    fun hasEmail(userId: Long, email: String): Stream<Boolean>
    fun getStatus(userId: Long): Int
    fun clear(userId: Long)
    fun isVerified(userId: Long): Stream<Boolean>
}
