/*
 * Bus event carrying a UserData; the field is public, so it can be read or reassigned without the
 * getter.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.net.models.userdata.UserData;

public class LoadUserFromDBModel {
  public UserData userData;

  public LoadUserFromDBModel(UserData userData) {
    this.userData = userData;
  }

  public UserData getUserData() {
    return userData;
  }
}
