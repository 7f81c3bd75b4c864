package events;

/**
 * Bus event: the running sync is to be stopped and started again. Written from its reader, app.actions.MultiCaseHandler, which only tells it apart by
 * type.
 */
public final class RestartSyncEvent {
}
