/*
 * Abstract source of the list of log requests for one batch.
 */
package transport.log;

import java.util.List;

public abstract class BatchedLogRequestBase {
    public abstract List<LogRequestBase> getLogRequests();
}
