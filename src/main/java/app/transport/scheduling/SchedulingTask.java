/*
 * Runnable that carries four Object fields and picks its job by taskId. Id 0, the id
 * DefaultScheduler uses, schedules a transport event: it finds the event's backend, hands a
 * PersistAndScheduleTask to the uploader and reports to the ErrorCallback. Any other id passes the
 * same fields, cast, to NetworkManager.a.
 */
package app.transport.scheduling;

import backends.TransportBackend;

import com.instabug.library.networkv2.NetworkManager;

import netcore.RequestExecutor;

import network.NetworkRequest;

import runtime.TransportContext;
import runtime.TransportEvent;

import transport.ErrorCallback;

public final class SchedulingTask implements Runnable {
              
public final int taskId;
public final Object owner;
public final Object event;
public final Object callback;
public final Object transportContext;
              
public SchedulingTask(Object owner, Object event, Object callback, Object transportContext, int taskId) {
            this.taskId = taskId;
                this.owner = owner;
            this.event = event;
            this.callback = callback;
            this.transportContext = transportContext;
        }
              
@Override
public void run() {
            switch (taskId) {
              case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
                TransportEvent event = (TransportEvent) this.event;
                ErrorCallback callback = (ErrorCallback) this.callback;
                TransportContext transportContext = (TransportContext) this.transportContext;
                try {
                    TransportBackend backend = defaultScheduler.backends.get(event.getBackendName());
                    // An unregistered backend name is reported as an IllegalArgumentException and
                    // nothing is stored; name x, for example, gives "Transport backend 'x' is not
                    // registered".
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", event.getBackendName());
                        DefaultScheduler.logger.warning(format);
                        callback.onError(new IllegalArgumentException(format));
                    } else {
                        // The backend decorates the context before it is stored with the event.
                        defaultScheduler.uploader.execute(new PersistAndScheduleTask(defaultScheduler, event, backend.decorate(transportContext)));
                        // A null error signals success and is sent as soon as execute returns.
                        callback.onError(null);
                    }
                    return;
                } catch (Exception e) {
                    DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
                    callback.onError(e);
                }
                return;
                    default:
                NetworkManager.a((NetworkManager) this.owner, (NetworkRequest) this.event, (RequestExecutor) this.callback, (NetworkRequest.RequestCallback) this.transportContext);
                return;
            }
    }
}
