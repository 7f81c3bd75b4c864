/*
 * Runnable that passes a data source to the consumer's onProgressUpdate, so the call can be posted
 * to an executor.
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

public final class NewResultNotifier implements Runnable
{
    public final AbstractDataSource dataSource;
    public final Consumer consumer;

    public NewResultNotifier(AbstractDataSource dataSource, Consumer consumer)
    {
        this.dataSource = dataSource;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        consumer.onProgressUpdate(dataSource);
    }
}
