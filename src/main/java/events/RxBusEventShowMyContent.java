package events;

/**
 * Bus event sent from the browse list's empty message: the user asks to see My Content.
 */
public final class RxBusEventShowMyContent {
}
