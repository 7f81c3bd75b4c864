/*
 * Wraps a LangResponse in a single public field named data.
 */
package com.galvenor.fluentu.net.models.userdata;

import com.galvenor.fluentu.net.models.LangResponse;

public class PrimaryLangResponse {
    public LangResponse data;
}
