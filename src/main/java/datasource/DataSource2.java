/*
 * Data-source contract: subscribe a consumer on an executor, read the result and its extras, and
 * close the source.
 */
package datasource;

import java.util.Map;
import java.util.concurrent.Executor;

public interface DataSource2<T>
{
    public boolean close();

    public void subscribe(Consumer<T> consumer, Executor executor);

    public Map<String, Object> getExtras();

    public T getResult();

    public boolean hasResult();
}
