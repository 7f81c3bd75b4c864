/*
 * Callback whose d passes the owner's current time plus delayMillis, with the request, to the
 * store's A0 and returns null. For a time of 2,000 and a delay of 500, the value is 2,500.
 */
package upload.work;

import fc.n_2;

import upload.work.h_2;

public final class DelayedRequestCallback implements nc.a_2.a_3 {
   public final h_2 owner;
   public final n_2 request;
   public final long delayMillis;

   public DelayedRequestCallback(h_2 owner, n_2 request, long delayMillis) {
      this.owner = owner;
      this.request = request;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object d() {
      this.owner.c.A0(this.owner.g.getTime() + this.delayMillis, this.request);
      return null;
   }
}
