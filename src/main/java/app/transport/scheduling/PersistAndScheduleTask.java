/*
 * Deferred job that SchedulingTask hands to BillingSupport. runPersist casts its Object fields
 * back to DefaultScheduler, TransportEvent and TransportContext. It then stores the event in the
 * owner's EventStore, asks the owner's WorkScheduler to schedule it with argument 1, and returns
 * null. invoke calls EventReceiver.onEvent on the object it receives.
 */
package app.transport.scheduling;

import billing.BillingSupport;

import events.EventReceiver;

import observers.PaymentObserver;

import runtime.TransportContext;
import runtime.TransportEvent;

public final class PersistAndScheduleTask implements BillingSupport.BillingListener, PaymentObserver.PaymentListener {
              
public final Object owner;
public final Object event;
public final Object transportContext;
              
public PersistAndScheduleTask(Object owner, Object event, Object transportContext) {
this.owner = owner;
                this.event = event;
                this.transportContext = transportContext;
                    }
              
@Override
public Object runPersist() {
                  
DefaultScheduler owner = (DefaultScheduler) this.owner;
TransportEvent event = (TransportEvent) this.event;
TransportContext transportContext = (TransportContext) this.transportContext;
// Storing comes first, so the event is already in the store when work is scheduled for it.
owner.eventStore.persist(event, transportContext);
            owner.scheduler.schedule(event, 1);
            return null;
                    }
              
@Override
public void invoke(Object obj) {
            ((EventReceiver) obj).onEvent();
        }
}
