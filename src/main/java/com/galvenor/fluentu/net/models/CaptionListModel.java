/*
 * Response holding the caption list read from the captions key.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptionListModel extends BaseResponse {

  @SerializedName("captions")
  public List<CaptionDetailModel> captions;

  public CaptionListModel() {
  }

  /**
   * Returns null when nothing filled the field, which has no default; Observable.fromIterable in
   * SyncCaptionsInteractor needs a non-null list.
   */
  public List<CaptionDetailModel> getCaptions() {
    return this.captions;
  }

  public void setCaptions(List<CaptionDetailModel> captions) {
    this.captions = captions;
  }
}
