/*
 * Adapts an Android Handler into a Scheduler: each task is wrapped in a ScheduledRunnable, posted
 * as a delayed Message on the handler's queue, and returned as the Disposable that can remove it
 * before it runs. scheduleDirect posts tasks one by one, while HandlerWorker tags each message it
 * posts with itself, so that dispose() removes all of its pending tasks at once. Tasks pass
 * through RxJavaPlugins.onSchedule before wrapping, and errors they throw go to
 * RxJavaPlugins.onError rather than out of the handler's thread.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.rx.Scheduler;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import app.rx.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    // async is fixed to false here and passed on to every worker, so no message from this
    // scheduler is made asynchronous.
    this.async = false;
  }

  @Override public final Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @Override
  public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);

    if (async) {
      MessageUtils.makeAsync(message);
    }

    // TimeUnit.toMillis truncates, so a delay of 500 microseconds is posted with a 0 ms delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * volatile so that schedule(), which can race with dispose() on another thread, sees the flag.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing and hands back EmptyDisposable.INSTANCE.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        MessageUtils.makeAsync(message);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return EmptyDisposable.INSTANCE;
      }

      return scheduled;
    }

    @Override public final void dispose() {
      disposed = true;
      // Drops every pending message whose obj is this worker, which covers all tasks it posted
      // that have not yet run. A task that is already running is not stopped.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public final boolean isDisposed() {
      return disposed;
    }
  }

  /**
   * Serves both as the message callback and as the handle returned to callers. Disposing it after
   * it has run only sets the flag.
   */
  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable delegate;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public final void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }

    @Override public final void dispose() {
      // Removes this runnable from the handler's message queue if it has not run yet.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public final boolean isDisposed() {
      return disposed;
    }
  }
}
