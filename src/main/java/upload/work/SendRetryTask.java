/*
 * Runs one send attempt for a request. It first submits a VocabWordLoader over the store through
 * the owner's guard and then checks connectivity. When offline it submits a RetryEnqueueCallback,
 * which hands the request on with attempt plus one, and when online it calls owner.a with the same
 * attempt. A SynchronizationException skips straight to owner.d with attempt plus one, and onDone
 * runs on every path.
 */
package upload.work;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.sync.VocabWordLoader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import fc.n_2;

import java.util.Objects;

import upload.work.h_2;

public final class SendRetryTask implements Runnable {
   public final h_2 owner;
   public final n_2 request;
   public final int attempt;
   public final Runnable onDone;

   public SendRetryTask(h_2 owner, n_2 request, int attempt, Runnable onDone) {
      this.owner = owner;
      this.request = request;
      this.attempt = attempt;
      this.onDone = onDone;
   }

   @Override
   public final void run() {
      h_2 owner = this.owner;
      n_2 request = this.request;
      int attempt = this.attempt;
      Runnable onDone = this.onDone;
      try {
         nc.a_2 guard = owner.f;
         mc.d_2 store = owner.c;
         // A null store throws here; that exception is not caught below, so it propagates after
         // onDone has run.
         Objects.requireNonNull(store);
         guard.b(new VocabWordLoader(store));
         NetworkInfo activeNetworkInfo = ((ConnectivityManager) owner.a.getSystemService("connectivity"))
                 .getActiveNetworkInfo();
         // No active network and a network that is not yet connected both count as offline.
         boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

         if (!connected) {
            owner.f.b(new RetryEnqueueCallback(owner, request, attempt));
         } else {
            owner.a(request, attempt);
         }
      } catch (SynchronizationException e) {
         owner.d.a(request, attempt + 1);
      } finally {
         onDone.run();
      }
   }
}
