/*
 * Accepts transport events and runs each through the injected Executor as a SchedulingTask with id
 * 0. That task looks up the event's backend and hands storing and work scheduling to the uploader.
 * schedule returns at once, and results reach the ErrorCallback from the executor.
 */
package app.transport.scheduling;

import backends.BackendRegistry;

import billing.BillingSupport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

import persistence.EventStore;

import runtime.TransportContext;
import runtime.TransportEvent;
import runtime.TransportRuntime;

import transport.ErrorCallback;

import upload.work.WorkScheduler;

public final class DefaultScheduler implements Scheduler {
              
/**
 * Named after TransportRuntime, so warnings from SchedulingTask appear under that logger.
 */
public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
public final BackendRegistry backends;
public final Executor executor;
public final EventStore eventStore;
public final WorkScheduler scheduler;
public final BillingSupport uploader;
              
@Inject
public DefaultScheduler(Executor executor, BackendRegistry backends, WorkScheduler scheduler, EventStore eventStore, BillingSupport uploader) {
              
this.executor = executor;
            this.backends = backends;
            this.scheduler = scheduler;
            this.eventStore = eventStore;
            this.uploader = uploader;
                    }
              
@Override
public void schedule(ErrorCallback errorCallback, TransportContext transportContext, TransportEvent event) {
            // Id 0 selects the scheduling branch in SchedulingTask.run.
            this.executor.execute(new SchedulingTask(this, event, errorCallback, transportContext, 0));
        }
}
