/*
 * Bridges a Retrofit callback to a suspended coroutine that wants the whole Response. Any HTTP
 * status, errors included, resumes normally with the response. Only transport or conversion
 * failures reach onFailure, which resumes with an exception.
 */
package retrofit.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for raw {@link Response} objects.
 */
internal class RawResponseCallback<T : Any>(private val continuation: Continuation<Response<T>>) : Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    continuation.resume(response)
  }
}
