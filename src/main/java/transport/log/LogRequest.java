/*
 * Immutable value for one upload request. It holds request wall-clock and uptime times, client
 * info, the log source as a number and a name, the list of events and a QoS tier. equals accepts
 * any LogRequestBase and compares every field, null-safely for the reference ones. hashCode folds
 * the same seven values in the same order, so equal requests hash alike. A nested builder offers
 * boxed, nullable slots for the same data.
 */
package transport.log;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequest extends LogRequestBase {
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<LogEventBase> logEvents;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    /**
     * Takes a raw List and stores it as the event list without copying it or checking element
     * types.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public final List<LogEventBase> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LogRequestBase)) {
            return false;
        }
        LogRequestBase other = (LogRequestBase) object;
        // The two timestamps are primitives and use ==; logEvents uses List.equals, so the events
        // must match one by one in the same order.
        return this.requestTimeMs == other.getRequestTimeMs()
                && this.requestUptimeMs == other.getRequestUptimeMs()
                && (this.clientInfo == null ? other.getClientInfo() == null : this.clientInfo.equals(other.getClientInfo()))
                && (this.logSource == null ? other.getLogSource() == null : this.logSource.equals(other.getLogSource()))
                && (this.logSourceName == null ? other.getLogSourceName() == null : this.logSourceName.equals(other.getLogSourceName()))
                && (this.logEvents == null ? other.getLogEvents() == null : this.logEvents.equals(other.getLogEvents()))
                && (this.qosTier == null ? other.getQosTier() == null : this.qosTier.equals(other.getQosTier()));
    }

    @Override
    public final QosTier getQosTier() {
        return this.qosTier;
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final int hashCode() {
        long requestTime = this.requestTimeMs;
        // Longs are folded to an int as x ^ x >>> 32; for requestTimeMs = 2^32 + 5 that is
        // (int)(2^32 + 4) = 4.
        int requestTimeHash = (int)(requestTime ^ requestTime >>> 32);
        long requestUptime = this.requestUptimeMs;
        // The operands are swapped compared with the line above, which gives the same value
        // because XOR is commutative.
        int requestUptimeHash = (int)(requestUptime >>> 32 ^ requestUptime);
        int clientInfoHash = this.clientInfo == null ? 0 : this.clientInfo.hashCode();
        int logSourceHash = this.logSource == null ? 0 : this.logSource.hashCode();
        int logSourceNameHash = this.logSourceName == null ? 0 : this.logSourceName.hashCode();
        int logEventsHash = this.logEvents == null ? 0 : this.logEvents.hashCode();
        int qosTierHash = this.qosTier != null ? this.qosTier.hashCode() : 0;
        // Starts from the request time hash XOR 1000003 and multiplies by 1000003 before mixing in
        // each following field. With both times 0 and all references null, the result is 1000003
        // to the seventh power, wrapped to an int.
        return ((((((requestTimeHash ^ 1000003) * 1000003 ^ requestUptimeHash) * 1000003 ^ clientInfoHash) * 1000003 ^ logSourceHash) * 1000003 ^ logSourceNameHash) * 1000003 ^ logEventsHash) * 1000003 ^ qosTierHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogRequest{requestTimeMs=");
        stringBuilder.append(this.requestTimeMs);
        stringBuilder.append(", requestUptimeMs=");
        stringBuilder.append(this.requestUptimeMs);
        stringBuilder.append(", clientInfo=");
        stringBuilder.append((Object)this.clientInfo);
        stringBuilder.append(", logSource=");
        stringBuilder.append(this.logSource);
        stringBuilder.append(", logSourceName=");
        stringBuilder.append(this.logSourceName);
        stringBuilder.append(", logEvents=");
        stringBuilder.append(this.logEvents);
        stringBuilder.append("");
        stringBuilder.append((Object)this.qosTier);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    // Always throws; not meant to be called.
    public LogRequest() {
        // Throwing null raises a NullPointerException at this point, so no instance is ever built
        // this way.
        throw null;
    }

    /**
     * Public mutable slots; boxed longs let the request times stay null until a caller fills them.
     */
    public static final class LogRequestBuilder extends LogRequestBase.LogRequestBaseBuilder {
        public ClientInfo clientInfo;
        public List<LogEventBase> logEvents;
        public Integer logSource;
        public String logSourceName;
        public QosTier qosTier;
        public Long requestTimeMs;
        public Long requestUptimeMs;

        public LogRequestBuilder() {
        }
    }

}
