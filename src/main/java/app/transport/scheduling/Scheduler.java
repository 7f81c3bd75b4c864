/*
 * Single-method contract DefaultScheduler implements to take an event, its context and an error
 * callback.
 */
package app.transport.scheduling;

import runtime.TransportContext;
import runtime.TransportEvent;

import transport.ErrorCallback;

public interface Scheduler {
              
public void schedule(ErrorCallback errorCallback, TransportContext transportContext, TransportEvent event);
}
