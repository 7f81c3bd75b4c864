/*
 * Bus event for caption sync results, carrying either a real sync entry or an error message.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;

public class CaptionsSyncEvent {
  private SyncCaptionsInteractor.CaptionSyncEntry captionStateSyncObject;
  private String error;

  /**
   * Builds a placeholder entry with id -1 in ERROR state, so subscribers reading the sync object
   * see the failure; the other constructor leaves the error null.
   */
  public CaptionsSyncEvent(String error) {
    this.error = error;
    captionStateSyncObject = new SyncCaptionsInteractor.CaptionSyncEntry(-1L);
    captionStateSyncObject.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.ERROR;
  }

  public CaptionsSyncEvent(SyncCaptionsInteractor.CaptionSyncEntry captionStateSyncObject) {
    this.captionStateSyncObject = captionStateSyncObject;
  }

  public String getError() {
    return error;
  }

  public SyncCaptionsInteractor.CaptionSyncEntry getCaptionStateSyncObject() {
    return captionStateSyncObject;
  }
}
