/*
 * Gson fills code from the "code" key; login passes it unchanged to token/.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of ordinary-auth/: the authorization code that token/ exchanges for an AccessToken.
 */
public class CodeModel {

    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }
}
