/*
 * Value wrapper around a list of log requests whose equality and hash follow the list's own.
 */
package transport.log;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends BatchedLogRequestBase {
    public final List<LogRequestBase> logRequests;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here. A null
     * list makes equals and hashCode throw NullPointerException.
     */
    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequestBase> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BatchedLogRequestBase) {
            BatchedLogRequestBase other = (BatchedLogRequestBase) object;
            return this.logRequests.equals(other.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 is the single-field form of the fold used by the other value classes;
        // an empty list hashes to 1, giving 1000002.
        return 1000003 ^ this.logRequests.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BatchedLogRequest{logRequests=");
        stringBuilder.append(this.logRequests);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
