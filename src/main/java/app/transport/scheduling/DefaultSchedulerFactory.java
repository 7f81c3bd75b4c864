/*
 * Builds a new DefaultScheduler on every get() from five providers and calls each provider every
 * time, so whether parts are shared depends on those providers.
 */
package app.transport.scheduling;

import backends.BackendRegistry;

import billing.BillingSupport;

import inject.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import persistence.EventStore;

import upload.work.WorkScheduler;

public final class DefaultSchedulerFactory implements Factory {
              
public final Provider<Executor> executorProvider;
public final Provider<BackendRegistry> storageProvider;
public final Provider<WorkScheduler> clockProvider;
public final Provider<EventStore> eventStoreProvider;
public final Provider<BillingSupport> uploaderProvider;
              
/**
 * The raw Provider parameters, including the SchedulingModuleFactory used for the work scheduler,
 * go into typed fields without a check. A provider of the wrong type therefore only fails as a
 * ClassCastException inside get.
 */
public DefaultSchedulerFactory(Provider executorProvider, Provider storageProvider, SchedulingModuleFactory schedulingModuleFactory, Provider eventStoreProvider, Provider streaksObserverProvider) {
              
this.executorProvider = executorProvider;
            this.storageProvider = storageProvider;
            this.clockProvider = schedulingModuleFactory;
            this.eventStoreProvider = eventStoreProvider;
            this.uploaderProvider = streaksObserverProvider;
                    }
              
@Override
public Object get() {
            // storageProvider supplies the BackendRegistry, clockProvider the WorkScheduler and
            // uploaderProvider the BillingSupport, in the order DefaultScheduler's constructor
            // expects.
            DefaultScheduler defaultScheduler = new DefaultScheduler((Executor) this.executorProvider.get(), this.storageProvider.get(), this.clockProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get());
            return defaultScheduler;
        }
}
