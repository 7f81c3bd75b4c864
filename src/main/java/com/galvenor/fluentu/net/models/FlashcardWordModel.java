package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * A word in a flashcard set; order is read from the "order" key.
 */
public class FlashcardWordModel {

  @JsonField("definition_id")
  public long definitionId;
  @JsonField("vocabulary_word_id")
  public long vocabWordId;
  @JsonField("date_added")
  public long dateAdded;
  public int frequency;
  public int order;
}
