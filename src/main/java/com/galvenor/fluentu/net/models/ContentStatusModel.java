package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * Status of one content item as reported by the server.
 */
public class ContentStatusModel {

  @JsonField("content_id")
  public int contentId;
  @JsonField("in_progress")
  public int inProgress;
  @JsonField("progress_count")
  public int progressCount;
  @JsonField("watch_status")
  public int watchStatus;

  public int getContentId() {
    return contentId;
  }

  public int getProgressCount() {
    return progressCount;
  }

  public int getWatchStatus() {
    return watchStatus;
  }

  public void setContentId(int contentId) {
    this.contentId = contentId;
  }

  /**
   * inProgress has a setter but no getter here.
   */
  public void setInProgress(int inProgress) {
    this.inProgress = inProgress;
  }

  public void setProgressCount(int progressCount) {
    this.progressCount = progressCount;
  }

  public void setWatchStatus(int watchStatus) {
    this.watchStatus = watchStatus;
  }
}
