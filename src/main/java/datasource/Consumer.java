/*
 * Callback interface for data-source events: cancellation, failure, a new result and progress
 * updates.
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

public interface Consumer<T>
{
    public void onCancellation();

    public void onFailure(AbstractDataSource dataSource);

    public void onNewResult(AbstractDataSource dataSource);

    public void onProgressUpdate(AbstractDataSource dataSource);
}
