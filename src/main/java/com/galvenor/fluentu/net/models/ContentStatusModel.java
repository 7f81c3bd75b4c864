/*
 * Status of one content item as sent by the server: its content id, watch status, progress count
 * and in_progress value, all ints.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class ContentStatusModel {

  @SerializedName("content_id")
  public int contentId;
  @SerializedName("in_progress")
  public int inProgress;
  @SerializedName("progress_count")
  public int progressCount;
  @SerializedName("watch_status")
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
