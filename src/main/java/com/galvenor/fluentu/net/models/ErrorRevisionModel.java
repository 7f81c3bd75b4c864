/*
 * Error record holding an event type given at construction and a messageCode read from the
 * invalid-revision key.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

import logging.Logger2;

public class ErrorRevisionModel {

  private int eventType;

  @SerializedName("invalid-revision")
  public int messageCode;

  public ErrorRevisionModel(int eventType) {
	  // Logs the event type on every construction, before storing it.
	  Logger2.debug("eventType constr %s", eventType);
    this.eventType = eventType;
  }

  public int getEventType() {
    return eventType;
  }
}
