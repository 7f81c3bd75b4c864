/*
 * Base consumer that routes data-source callbacks to subclass hooks and takes care of closing the
 * source. A failure always closes the source after onFailureImpl, even if the hook throws. A new
 * result closes it only when e() was true. Cancellation is ignored, and progress updates do
 * nothing unless overridden.
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

public abstract class BaseConsumer<T> implements Consumer<T>
{
    public abstract void onFailureImpl(AbstractDataSource dataSource);

    public abstract void onNewResultImpl(AbstractDataSource dataSource);

    @Override
    public final void onCancellation() {
    }

    @Override
    public void onProgressUpdate(AbstractDataSource dataSource) {
    }
    @Override
    public final void onFailure(AbstractDataSource dataSource) {
        try {
            onFailureImpl(dataSource);
        } finally {
            dataSource.close();
        }
    }
    @Override
    public final void onNewResult(AbstractDataSource dataSource) {
        // e() is read before the hook runs, so anything the hook changes on the source does not
        // affect the close decision.
        boolean e = dataSource.e();
        try {
            onNewResultImpl(dataSource);
        } finally {
            if (e) { dataSource.close(); }
        }
    }
}
