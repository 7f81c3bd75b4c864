package com.galvenor.fluentu.net.models;

import json.JsonKey;

/**
 * All fields, including the yes/no flags, are carried as strings as received.
 */
public class VocabModel {
    @JsonKey("content_id")
    public String contentId;

    @JsonKey("caption_id")
    public String captionId;

    @JsonKey("definition_id")
    public String definitionId;

    @JsonKey("date_added")
    public String dateAdded;

    @JsonKey("added_by_user")
    public String addedByUser;

    @JsonKey("is_already_known")
    public String isAlreadyKnown;

    @JsonKey("is_visible")
    public String isVisible;
}
