package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Marker event carrying no data; only its type matters to subscribers.
 */
public class LearnFilterChange {
  /**
   * Emitted when user changed a filter in the Learn menu.
   */
}
