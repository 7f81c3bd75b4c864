package retention;

import com.instabug.library.internal.dataretention.f_2;

/**
 * DataDisposalPolicy will define the necessary components needed:
 * <ul>
 *     <li>Data Category: the definition of the intended data collection</li>
 *     <li>Cleanup Query:the query to find the expired data points in the database</li>
 * </ul>
 *
 */
@Deprecated
public abstract class DisposalPolicy {
    public abstract f_2 getDataCategory();

    /**
     * DisposalRunnable deletes expired rows from the table of the query returned here.
     */
    public abstract CleanupQuery createCleanupQuery();
}
