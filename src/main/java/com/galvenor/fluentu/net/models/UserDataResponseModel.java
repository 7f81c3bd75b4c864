/*
 * Reply pairing a success flag with a UserData object in userData.
 */
package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.userdata.UserData;

public class UserDataResponseModel {
    public boolean success;
    public UserData userData;
}
