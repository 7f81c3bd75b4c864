/*
 * Provides the app-wide Scheduler for the Android main thread. The scheduler is fixed once, at
 * class initialization: either the HandlerScheduler over the main Looper from MainHolder, or, when
 * SchedulerHooks.initMainThreadFunction is set, whatever that hook returns when given a Callable
 * for the default. getMainThread passes that scheduler through SchedulerHooks.mainThreadFunction
 * on every call whenever that hook is set.
 */
package app.scheduler;

import io.reactivex.functions.Function;
import android.os.Handler;
import android.os.Looper;

import app.rx.Scheduler;

import app.rx.plugins.SchedulerHooks;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;


public final class MainScheduler {

  public static final Scheduler mainThread;

  static {
    // Handed to an installed hook so it can supply its own main-thread scheduler.
    Callable<Scheduler> callable = new Callable<Scheduler>() {
      @Override
      public Scheduler call() throws Exception {
        return MainHolder.scheduler;
      }
    };

    // The init hook must be installed before this class is first used. Setting it later has no
    // effect, because mainThread is final and assigned only here.
    Function<Callable<Scheduler>, Scheduler> initMainThreadHandler = SchedulerHooks.initMainThreadFunction;
    Scheduler scheduler;
    if (initMainThreadHandler == null) {
      try {
        scheduler = MainHolder.scheduler;
        if (scheduler == null) {
          throw new NullPointerException("Scheduler Callable returned null");
        }
      } catch (Throwable e) {
        throw ExceptionHelper.wrapOrThrow(e);
      }
    } else {
      try {
        scheduler = initMainThreadHandler.apply(callable);
      } catch (Throwable e) {
        throw ExceptionHelper.wrapOrThrow(e);
      }
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    }
    mainThread = scheduler;
  }

  /** Prevent instantiation. */
  private MainScheduler() {
    throw new AssertionError("No instances.");
  }

  public static Scheduler getMainThread() {
    Scheduler main = mainThread;
    if (main == null) {
      throw new NullPointerException("scheduler == null");
    }

    // Unlike the init hook, this hook is read on every call, so replacing it takes effect
    // immediately.
    Function<Scheduler, Scheduler> handler = SchedulerHooks.mainThreadFunction;
    if (handler == null) {
      return main;
    }
    try {
      return handler.apply(main);
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
  }

  /**
   * The holder class delays creating the main-looper Handler until MainHolder is first touched.
   * When an init hook is installed, that happens only if the hook calls the Callable.
   */
  public static final class MainHolder {
    public static final HandlerScheduler scheduler = new HandlerScheduler(new Handler(
        Looper.getMainLooper()));

    private MainHolder() {}
  }
}
