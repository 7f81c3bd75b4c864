/*
 * One vocabulary entry tied to content, caption and definition ids. Every field arrives as a
 * string, including the is_already_known and is_visible flags, so callers interpret those values
 * themselves.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class VocabModel {
    @SerializedName("content_id")
    public String contentId;

    @SerializedName("caption_id")
    public String captionId;

    @SerializedName("definition_id")
    public String definitionId;

    @SerializedName("date_added")
    public String dateAdded;

    @SerializedName("added_by_user")
    public String addedByUser;

    @SerializedName("is_already_known")
    public String isAlreadyKnown;

    @SerializedName("is_visible")
    public String isVisible;
}
