package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;

public class CaptionsSyncEvent {
  private SyncCaptionsInteractor.CaptionStateSyncObject captionStateSyncObject;
  private String error;

  /**
   * Error-only event: builds a placeholder state object with id -1 marked ERROR so subscribers
   * always get a non-null state.
   */
  public CaptionsSyncEvent(String error) {
    this.error = error;
    captionStateSyncObject = new SyncCaptionsInteractor.CaptionStateSyncObject(-1L);
    captionStateSyncObject.contentCaptionSyncState = SyncCaptionsInteractor.ContentCaptionSyncState.ERROR;
  }

  /**
   * Success path leaves error null; subscribers can check getError for null to tell the two cases
   * apart.
   */
  public CaptionsSyncEvent(SyncCaptionsInteractor.CaptionStateSyncObject captionStateSyncObject) {
    this.captionStateSyncObject = captionStateSyncObject;
  }

  public String getError() {
    return error;
  }

  public SyncCaptionsInteractor.CaptionStateSyncObject getCaptionStateSyncObject() {
    return captionStateSyncObject;
  }
}
