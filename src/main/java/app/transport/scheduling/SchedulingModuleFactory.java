/*
 * Builds a new DefaultWorkScheduler on each get() from the context, the event store and the
 * SchedulerConfig. The config comes from JobSchedulerConfigFactory, which builds a new one per
 * call.
 */
package app.transport.scheduling;

import android.content.Context;

import clock.Clock;
import clock.ModuleClockFactory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import inject.Factory;

import javax.inject.Provider;

import persistence.EventStore;

import upload.work.DefaultWorkScheduler;

public final class SchedulingModuleFactory implements Factory {
              
public final Provider<Context> contextProvider;
public final Provider<EventStore> storeProvider;
public final Provider<SchedulerConfig> configProvider;
public final Provider<Clock> clockProvider;
              
/**
 * The config and clock providers are concrete factories, while context and store arrive as raw
 * Providers assigned to typed fields without a check.
 */
public SchedulingModuleFactory(Provider contextProvider, Provider storeProvider, JobSchedulerConfigFactory provider, ModuleClockFactory provider2) {
              
this.contextProvider = contextProvider;
            this.storeProvider = storeProvider;
            this.configProvider = provider;
            this.clockProvider = provider2;
                    }
              
@Override
public Object get() {
                  
// Every provider is called on each get, in field order.
Context context = this.contextProvider.get();
            EventStore store = this.storeProvider.get();
            SchedulerConfig config = this.configProvider.get();
            Clock clock = this.clockProvider.get();
            return new DefaultWorkScheduler(context, store, config);
        }
}
