/*
 * Callback that passes the request to owner.d with the attempt count raised by one; SendRetryTask
 * submits it when the device is offline.
 */
package upload.work;

import fc.n_2;

import upload.work.h_2;

public final class RetryEnqueueCallback implements nc.a_2.a_3 {
   public final h_2 owner;
   public final n_2 request;
   public final int attempt;

   public RetryEnqueueCallback(h_2 owner, n_2 request, int attempt) {
      this.owner = owner;
      this.request = request;
      this.attempt = attempt;
   }

   @Override
   public final Object d() {
      this.owner.d.a(this.request, this.attempt + 1);
      return null;
   }
}
