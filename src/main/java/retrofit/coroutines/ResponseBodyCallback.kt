/*
 * Bridges a Retrofit callback to a coroutine that expects a non-null body. A 2xx response with a
 * body resumes with that body. A 2xx with a null body, such as a 204, resumes with a
 * KotlinNullPointerException that names the service method. Any other status resumes with
 * HttpException, and onFailure passes its throwable through.
 */
package retrofit.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Callback for deserialized responses
 */
internal class ResponseBodyCallback<T : Any>(
  private val continuation: Continuation<T>
) : Callback<T> {
  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    if (response.isSuccessful) {
      val body = response.body()
      if (body == null) {
        // Retrofit tags each request built from a service method with its Invocation, which
        // supplies the declaring class and method name for the message.
        val invocation = call.request().tag(Invocation::class.java)!!
        val method = invocation.method()
        val e = KotlinNullPointerException("Response from " +
            method.declaringClass.name +
            '.' +
            method.name +
            " was null but response body type was declared as non-null")
        continuation.resumeWithException(e)
      } else {
        continuation.resume(body)
      }
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }
}
