package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * Word counts arrive as strings.
 */
public class FlashCardWordsResponse {

  public String status;
  @JsonField("words_added")
  public String wordsAdded;
  @JsonField("words_removed")
  public String wordsRemoved;
}
