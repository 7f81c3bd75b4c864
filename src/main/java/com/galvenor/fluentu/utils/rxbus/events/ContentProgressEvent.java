/*
 * Bus event pairing a content type string with a list of progress rows; the list can be replaced
 * through the setter after construction, and the constructor logs the type for debugging.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

import timber.log.Timber;

public class ContentProgressEvent {
  private List<FuProgress> fuProgresses;
  private String contentType;

  public ContentProgressEvent(String contentType, List<FuProgress> fuProgresses) {
    Timber.d("contentType %s", contentType);
    this.contentType = contentType;
    this.fuProgresses = fuProgresses;
  }

  public List<FuProgress> getFuProgresses() {
    return fuProgresses;
  }

  public void setFuProgresses(List<FuProgress> fuProgresses) {
    this.fuProgresses = fuProgresses;
  }

  public String getContentType() {
    return contentType;
  }
}
