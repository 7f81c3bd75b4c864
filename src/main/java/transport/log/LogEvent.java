/*
 * Immutable value for one logged event. It holds wall-clock and uptime timestamps, an optional
 * code, an optional source extension as bytes and as a JSON string, a timezone offset and network
 * info. equals and hashCode cover all seven fields and compare the byte array by content, so two
 * events with equal bytes in different arrays still match. The nested builder holds boxed,
 * nullable slots for the same seven values.
 */
package transport.log;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final Integer eventCode;
    /**
     * Primitive longs cannot be null, unlike eventCode, so they are compared with == and hashed by
     * folding their two halves.
     */
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final NetworkConnectionInfo networkConnectionInfo;
    /**
     * Compared and hashed by content through Arrays, not by array identity.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LogEventBase)) {
            return false;
        }
        LogEventBase other = (LogEventBase) object;
        // Fields are checked in constructor order, and the chain stops at the first mismatch. When
        // the other object is a LogEvent its array field is read directly; for other LogEventBase
        // types the getter supplies it. Arrays.equals treats two null arrays as equal.
        return this.eventTimeMs == other.getEventTimeMs()
                && (this.eventCode == null ? other.getEventCode() == null : this.eventCode.equals(other.getEventCode()))
                && this.eventUptimeMs == other.getEventUptimeMs()
                && Arrays.equals(this.sourceExtension, other instanceof LogEvent ? ((LogEvent) other).sourceExtension : other.getSourceExtension())
                && (this.sourceExtensionJsonProto3 == null ? other.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(other.getSourceExtensionJsonProto3()))
                && this.timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()
                && (this.networkConnectionInfo == null ? other.getNetworkConnectionInfo() == null : this.networkConnectionInfo.equals(other.getNetworkConnectionInfo()));
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int as (int)(x ^ x >>> 32), which matches Long.hashCode; for
        // eventTimeMs = 2^32 that is (int)(2^32 + 1) = 1.
        long eventTime = this.eventTimeMs;
        Integer code = this.eventCode;
        int hash = (((int) (eventTime ^ eventTime >>> 32) ^ 1000003) * 1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003;
        long uptime = this.eventUptimeMs;
        // Arrays.hashCode gives 0 for a null array, so a missing extension hashes like a null
        // field.
        hash = ((hash ^ (int) (uptime ^ uptime >>> 32)) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String jsonProto = this.sourceExtensionJsonProto3;
        hash = (hash ^ (jsonProto == null ? 0 : jsonProto.hashCode())) * 1000003;
        long offset = this.timezoneOffsetSeconds;
        NetworkConnectionInfo connectionInfo = this.networkConnectionInfo;
        // The offset fold puts the shift first, but XOR order does not change the result.
        return (hash ^ (int) (offset >>> 32 ^ offset)) * 1000003 ^ (connectionInfo != null ? connectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogEvent{eventTimeMs=");
        stringBuilder.append(this.eventTimeMs);
        stringBuilder.append(", eventCode=");
        stringBuilder.append(this.eventCode);
        stringBuilder.append(", eventUptimeMs=");
        stringBuilder.append(this.eventUptimeMs);
        stringBuilder.append(", sourceExtension=");
        // Arrays.toString prints the bytes as a bracketed list rather than the array's identity
        // string.
        stringBuilder.append(Arrays.toString(this.sourceExtension));
        stringBuilder.append(", sourceExtensionJsonProto3=");
        stringBuilder.append(this.sourceExtensionJsonProto3);
        stringBuilder.append(", timezoneOffsetSeconds=");
        stringBuilder.append(this.timezoneOffsetSeconds);
        stringBuilder.append(", networkConnectionInfo=");
        stringBuilder.append((Object)this.networkConnectionInfo);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Boxed fields let each slot stay null until set; the class adds only a no-argument
     * constructor.
     */
    public static final class LogEventBuilder extends LogEventBase.LogEventBaseBuilder {
        public Integer eventCode;
        public Long eventTimeMs;
        public Long eventUptimeMs;
        public NetworkConnectionInfo networkConnectionInfo;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;

        public LogEventBuilder() {
        }
    }

}
