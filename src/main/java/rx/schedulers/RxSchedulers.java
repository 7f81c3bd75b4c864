package rx.schedulers;

import reactive.Scheduler;

import scheduling.IoScheduler;
import scheduling.NewThreadScheduler;
import scheduling.TrampolineScheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Holds the single, computation, I/O and trampoline schedulers; the accessor methods pass them
 * through {@link RxJavaPlugins}.
 */
public final class RxSchedulers {

  private RxSchedulers() {
    // Static holder only; blocks reflective instantiation.
    throw new IllegalStateException("No instances!");
  }

  /**
   * Returns the computation scheduler as handed out by {@link RxJavaPlugins}; for I/O, use {@link #ioScheduler()}
   * @return the {@link Scheduler} for computations.
   */
  public static Scheduler computationScheduler() {
    // RxJavaPlugins may replace the scheduler through a registered handler, so the result can
    // differ from COMPUTATION_SCHEDULER.
    return RxJavaPlugins.onComputationScheduler(COMPUTATION_SCHEDULER);
  }

  /**
   * Returns the I/O scheduler as handed out by {@link RxJavaPlugins}.
   * @return the {@link Scheduler} for I/O tasks
   */
  public static Scheduler ioScheduler() {
    return RxJavaPlugins.onIoScheduler(IO_SCHEDULER);
  }

  /**
   * These fields are declared after the accessors but are still assigned in the static block
   * before any accessor can run.
   */
  public static final Scheduler SINGLE_SCHEDULER;
  public static final Scheduler COMPUTATION_SCHEDULER;
  public static final Scheduler IO_SCHEDULER;
  public static final TrampolineScheduler TRAMPOLINE;

  static {
    // Each init call runs its supplier once, and an installed init handler may return a different
    // scheduler than the holder's instance.
    SINGLE_SCHEDULER = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
    COMPUTATION_SCHEDULER = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    IO_SCHEDULER = RxJavaPlugins.initIoScheduler(new IoSupplier());
    TRAMPOLINE = TrampolineScheduler.INSTANCE;
    // The result is not stored here; the call only lets RxJavaPlugins set up its new-thread
    // scheduler.
    RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
  }

  /**
   * Holder classes delay creating each scheduler until its supplier is first called.
   */
  public static final class SingleHolder {
    public static final SingleScheduler INSTANCE = new SingleScheduler();
  }

  public static final class SingleSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return SingleHolder.INSTANCE;
    }
  }

  public static final class ComputationHolder {
    public static final ComputationScheduler INSTANCE = new ComputationScheduler();
  }

  public static final class ComputationSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return ComputationHolder.INSTANCE;
    }
  }

  public static final class IoHolder {
    public static final IoScheduler INSTANCE = new IoScheduler();
  }

  public static final class IoSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return IoHolder.INSTANCE;
    }
  }

  public static final class NewThreadHolder {
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
  }

  public static final class NewThreadSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return NewThreadHolder.INSTANCE;
    }
  }
}
