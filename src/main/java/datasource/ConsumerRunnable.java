/*
 * Delivers one data-source event to a consumer as a Runnable, so the call can be handed to an
 * executor. Failure is checked first, then cancellation, and when neither flag is set the consumer
 * receives a new result.
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

public final class ConsumerRunnable implements Runnable
{
    public final AbstractDataSource dataSource;
    public final Consumer consumer;
    public final boolean isFailure;
    public final boolean isCancellation;

    public ConsumerRunnable(AbstractDataSource dataSource, boolean isFailure, Consumer consumer, boolean isCancellation)
    {
        this.dataSource = dataSource;
        this.isFailure = isFailure;
        this.consumer = consumer;
        this.isCancellation = isCancellation;
    }

    @Override
    public final void run()
    {
        // If both flags are true, only onFailure is called.
        if(isFailure)
        {
            consumer.onFailure(dataSource);
        }
        else if(isCancellation)
        {
            consumer.onCancellation();
        }
        else
        {
            consumer.onNewResult(dataSource);
        }
    }
}
