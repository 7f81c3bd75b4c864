package events;

/**
 * Bus event: the cached content and flashcard statuses are to be cleared. Written from its reader, app.actions.MultiCaseHandler, which only tells it apart by
 * type.
 */
public final class ClearStatusEvent {
}
