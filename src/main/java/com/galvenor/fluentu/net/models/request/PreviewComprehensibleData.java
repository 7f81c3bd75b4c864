/*
 * Request body that names an item by id and, optionally, a content id sent as a string.
 */
package com.galvenor.fluentu.net.models.request;

import com.google.gson.annotations.SerializedName;

public class PreviewComprehensibleData {
    public long id;

    @SerializedName("content_id")
    public String content;

    public PreviewComprehensibleData(long id, long contentId){
        this.id = id;
        // Only a positive id is sent, for example 42 becomes "42", while 0 or a negative value
        // becomes an empty string.
        if(contentId > 0){
            this.content = String.valueOf(contentId);
        }else {
            this.content = "";
        }
    }
}
