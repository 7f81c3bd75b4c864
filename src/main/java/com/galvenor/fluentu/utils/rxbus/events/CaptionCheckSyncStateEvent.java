/*
 * Bus event that carries only a content id, possibly null, set once at construction.
 */
package com.galvenor.fluentu.utils.rxbus.events;

public class CaptionCheckSyncStateEvent {
  private Long contentId;

  public CaptionCheckSyncStateEvent(Long contentId) {
    this.contentId = contentId;
  }

  public Long getContentId() {
    return contentId;
  }
}
