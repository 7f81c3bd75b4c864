package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * Usage state of one flashcard set for the user.
 */
public class FlashcardUsageModel {

  @JsonField("favorite")
  public int favorite;

  @JsonField("last_action_date")
  public long lastActionDate;

  @JsonField("mastering")
  public int mastering;

  @JsonField("subscribed")
  public int subscribed;
  @JsonField("progress")
  public int progress;
  @JsonField("id")
  public long id;
}
