/*
 * Callback whose d passes the events to the owner's store through C0 and then passes the owner's
 * current time plus delayMillis, with the request, to A0. With a time of 10,000 and a delay of
 * 5,000, A0 gets 15,000.
 */
package upload.work;

import fc.n_2;

import upload.work.h_2;

public final class DelayedEnqueueCallback implements nc.a_2.a_3 {
   public final h_2 owner;
   public final Iterable events;
   public final n_2 request;
   public final long delayMillis;

   public DelayedEnqueueCallback(h_2 owner, Iterable events, n_2 request, long delayMillis) {
      this.owner = owner;
      this.events = events;
      this.request = request;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object d() {
      this.owner.c.C0(this.events);
      this.owner.c.A0(this.owner.g.getTime() + this.delayMillis, this.request);
      return null;
   }
}
