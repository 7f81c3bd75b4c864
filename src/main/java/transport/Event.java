/*
 * The abstract view of an event: an optional integer code, a typed payload and a delivery
 * priority.
 */
package transport;

import com.google.android.datatransport.Priority;

public abstract class Event<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
