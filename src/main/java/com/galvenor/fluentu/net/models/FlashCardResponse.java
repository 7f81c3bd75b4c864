package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * actions is null when the key is absent.
 */
public class FlashCardResponse extends BaseResponse {

  @JsonField("actions")
  public FlashcardActionModel actions;

  public FlashCardResponse() {
  }
}
