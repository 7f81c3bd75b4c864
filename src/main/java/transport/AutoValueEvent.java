/*
 * An immutable Event with a non-null payload, a priority and a code that is always null. Equality,
 * hashing and text are built from those three values in the same way for all three.
 */
package transport;

import com.google.android.datatransport.Priority;

public final class AutoValueEvent<T> extends Event<T> {
    /**
     * Always null, so getCode, equals and hashCode all treat the code as absent.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public AutoValueEvent(Object payload, Priority priority) {
        // A null payload is rejected with NullPointerException, but the priority is stored without
        // a check.
        if (payload != null) {
            this.payload = (T) payload;
            this.priority = priority;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override // transport.Event
    public final Integer getCode() {
        return this.code;
    }

    @Override // transport.Event
    public final T getPayload() {
        return this.payload;
    }

    @Override // transport.Event
    public final Priority getPriority() {
        return this.priority;
    }

    public final boolean equals(Object other) {
        boolean equal = false;
        if (other == this) {
            return true;
        }
        // Any Event implementation can compare equal, because the other side is read through its
        // getters rather than its fields.
        if (other instanceof Event) {
            Event event = (Event) other;
            Integer code = this.code;
            if ((code == null ? event.getCode() == null : code.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                equal = true;
            }
            return equal;
        }
        return false;
    }

    public final int hashCode() {
        Integer code = this.code;
        // With the code always null, the value is ((0 ^ 1000003) * 1000003 ^ payloadHash) *
        // 1000003 ^ priorityHash, in int arithmetic that wraps on overflow.
        return (((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    /**
     * Produces text such as Event{code=null, payload=..., priority=HIGHEST}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{code=");
        sb.append(this.code);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append("}");
        return sb.toString();
    }
}
