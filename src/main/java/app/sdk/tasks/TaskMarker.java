/*
 * Declares no members, so it serves only to tag the types that implement it.
 */
package app.sdk.tasks;

public interface TaskMarker {
}
