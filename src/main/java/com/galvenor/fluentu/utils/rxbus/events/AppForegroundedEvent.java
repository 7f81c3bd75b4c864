package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Marker event carrying no data; only its type matters to subscribers.
 */
public class AppForegroundedEvent {
  /**
   * Emitted when the app comes back to the foreground.
   */
}
