/*
 * Bridges a Retrofit callback to a coroutine whose result may be null. A 2xx response resumes with
 * its body, which is null for an empty body such as a 204. A non-2xx status fails with
 * HttpException, and onFailure passes its throwable through.
 */
package retrofit.coroutines

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Callback for responses whose body may be null
 */
internal class ResultCallback<T : Any>(
  private val continuation: Continuation<T?>
) : Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWith(Result.failure(t))
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    if (response.isSuccessful) {
      val body = response.body()
      continuation.resumeWith(Result.success(body))
    } else {
      continuation.resumeWith(Result.failure(HttpException(response)))
    }
  }
}
