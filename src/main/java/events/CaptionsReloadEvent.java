package events;

/**
 * Bus event: the captions are to be loaded again. Written from its reader, app.actions.MultiCaseHandler, which only tells it apart by
 * type.
 */
public final class CaptionsReloadEvent {
}
