package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.userdata.UserData;

import json.JsonField;

/**
 * Purchase check result; error is filled when the check fails.
 */
public class CheckPurchaseResponse extends BaseResponse {

  @JsonField("error")
  public String error;
  @JsonField("userData")
  public UserData userData;

  public String getError() {
    return error;
  }

  public UserData getUserData() {
    return userData;
  }

  /**
   * Returns the success field it inherits.
   */
  @Override
  public boolean isSuccess() {
    return success;
  }
}
