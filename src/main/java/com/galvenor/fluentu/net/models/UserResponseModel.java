/*
 * Gson reads the userData and serverSettings keys into the two public fields next to whatever this
 * class inherits from BaseResponse, and the getters return them as they are, so either one is null
 * when its key is missing.
 */
package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.userdata.UserData;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the user-data and user-settings actions: the user record and the server settings.
 */
public class UserResponseModel extends BaseResponse {

    @SerializedName("userData")
    public UserData userData;

    @SerializedName("serverSettings")
    public ServerSettings serverSettings;

    public UserData getUserData() {
        return userData;
    }

    public ServerSettings getServerSettings() {
        return serverSettings;
    }
}
