/*
 * Builds the SchedulerConfig that SchedulingModuleFactory reads, from the provided clock and a
 * map. The map gives DEFAULT, HIGHEST and VERY_LOW each a value made by its own b_2.a_2 builder,
 * which receives two numbers and a flag set. Only VERY_LOW gets a non-empty flag set. A fresh map
 * and result are made on every get.
 */
package app.transport.scheduling;

import clock.Clock;
import clock.SchedulerClockFactory;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;

import inject.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

public final class JobSchedulerConfigFactory implements Factory {
              
public final Provider<Clock> clockProvider;
              
public JobSchedulerConfigFactory(SchedulerClockFactory clockFactory) {
              
this.clockProvider = clockFactory;
                    }
              
@Override
public Object get() {
                  
Clock clock = this.clockProvider.get();
SchedulerConfig.a_2 configBuilder = new SchedulerConfig.a_2();
Priority priority = Priority.DEFAULT;
b_2.a_2 defaultBuilder = new b_2.a_2();
Set<SchedulerConfig.Flag> emptySet = Collections.emptySet();
            if (emptySet == null) {
              throw new NullPointerException("Null flags");
            }
            defaultBuilder.c = emptySet;
            // All three priorities share 86400000 in b, while a rises from 1000 for HIGHEST to
            // 30000 for DEFAULT and 86400000 for VERY_LOW.
            defaultBuilder.a = 30000L;
            defaultBuilder.b = 86400000L;
            configBuilder.b.put(priority, defaultBuilder.a());
            Priority priority2 = Priority.HIGHEST;
            b_2.a_2 highestBuilder = new b_2.a_2();
            Set<SchedulerConfig.Flag> emptySet2 = Collections.emptySet();
            if (emptySet2 == null) {
              throw new NullPointerException("Null flags");
            }
            highestBuilder.c = emptySet2;
            highestBuilder.a = 1000L;
            highestBuilder.b = 86400000L;
            configBuilder.b.put(priority2, highestBuilder.a());
            Priority priority3 = Priority.VERY_LOW;
            b_2.a_2 veryLowBuilder = new b_2.a_2();
            Set<SchedulerConfig.Flag> emptySet3 = Collections.emptySet();
            if (emptySet3 == null) {
              throw new NullPointerException("Null flags");
            }
            veryLowBuilder.c = emptySet3;
            veryLowBuilder.a = 86400000L;
            veryLowBuilder.b = 86400000L;
            SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
            // The empty flag set given just above is replaced by an unmodifiable set holding only
            // DEVICE_IDLE.
            Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
            if (idleFlags == null) {
              throw new NullPointerException("Null flags");
            }
            veryLowBuilder.c = idleFlags;
            configBuilder.b.put(priority3, veryLowBuilder.a());
            configBuilder.a = clock;
            // The clock is stored before the check, but a null clock still aborts get before
            // anything is returned.
            if (clock == null) {
              throw new NullPointerException("missing required property: clock");
            }
            // Every Priority constant needs an entry, so a constant without one configured here
            // makes get throw.
            if (configBuilder.b.keySet().size() < Priority.values().length) {
              throw new IllegalStateException("Not all priorities have been configured");
            }
              // The filled map goes to the result and the builder gets a new empty map, so the
              // builder no longer shares the returned map.
              HashMap map = configBuilder.b;
              configBuilder.b = new HashMap<>();
              Clock builderClock = configBuilder.a;
              return new a_2(builderClock, map);
                    }
              
}
