/*
 * Purchase-check response carrying an error message and the user data.
 */
package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.userdata.UserData;

import com.google.gson.annotations.SerializedName;

public class CheckPurchaseResponse extends BaseResponse {

  @SerializedName("error")
  public String error;
  @SerializedName("userData")
  public UserData userData;

  public String getError() {
    return error;
  }

  public UserData getUserData() {
    return userData;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }
}
