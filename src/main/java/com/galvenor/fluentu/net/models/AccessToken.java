/*
 * Gson fills the two token fields from access_token and refresh_token, and a key absent from the
 * JSON leaves its field null. The rest of the answer comes from UserResponseModel.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of token/ and refresh/: the OAuth access and refresh tokens, together with the user
 * record and server settings that come with a successful sign-in.
 */
public class AccessToken extends UserResponseModel {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
