/*
 * Data source that adds nothing to AbstractDataSource; the private constructor means instances
 * come only from create().
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

public final class FailedDataSource<T> extends AbstractDataSource<T>
{
    private FailedDataSource()
    {
    }

    public static <T> FailedDataSource<T> create()
    {
        return new FailedDataSource<>();
    }
}
