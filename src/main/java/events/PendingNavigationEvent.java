package events;

/**
 * Bus event: a screen stored for later may be opened now. Written from its reader, app.actions.MultiCaseHandler, which only tells it apart by
 * type.
 */
public final class PendingNavigationEvent {
}
