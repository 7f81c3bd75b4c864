/*
 * Wraps the default thread factory and renames each new thread PlayBillingLibrary-N.
 */
package billing.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        // getAndIncrement keeps the numbers distinct under concurrent creation, so the first
        // thread is 1, the next 2, and so on.
        int andIncrement = this.threadCounter.getAndIncrement();
        StringBuilder stringBuilder = new StringBuilder(30);
        stringBuilder.append("PlayBillingLibrary-");
        stringBuilder.append(andIncrement);
        newThread.setName(stringBuilder.toString());
        return newThread;
    }
}
