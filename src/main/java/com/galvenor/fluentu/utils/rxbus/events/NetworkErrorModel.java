/*
 * Carries the same success and message pair as BaseBusModel but does not extend it, so an
 * instanceof check treats it as its own event type.
 */
package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Posted when a request fails; code is the server's error code, or -1 when there is none.
 */
public class NetworkErrorModel {
  private boolean success;
  private String message;
  private int code;

  public NetworkErrorModel(boolean success, String message) {
    this(success, message, -1);
  }

  public NetworkErrorModel(boolean success, String message, int code) {
    this.success = success;
    this.message = message;
    // The fields are set only in the constructors and have no setters.
    this.code = code;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }

  public int getCode() {
    return code;
  }
}
