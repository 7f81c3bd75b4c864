package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Marker event carrying no data; only its type matters to subscribers.
 */
public class ContentListSynced {
  /**
   * Emitted when the content list has been synced.
   */
}
