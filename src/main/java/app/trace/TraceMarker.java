package app.trace;

/**
 * Marker interface.
 */
public interface TraceMarker {
}
