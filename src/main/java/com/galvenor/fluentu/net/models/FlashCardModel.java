package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonField;

/**
 * The JSON key "alias" fills localId; id is the server id.
 */
public class FlashCardModel {

  @JsonField("alias")
  public long localId;
  @JsonField("difficulty")
  public int difficulty;
  @JsonField("date")
  public long date;
  @JsonField("words_count")
  public int wordsCount;
  @JsonField("description")
  public String description;
  @JsonField("subscribers")
  public int subscribers;
  @JsonField("id")
  public long id;
  @JsonField("action")
  public String action;
  /**
   * Null when the server omits words, unlike the lists in FlashcardActionModel.
   */
  @JsonField("words")
  public List<FlashcardWordModel> words;
  @JsonField("is_premium")
  public int isPremium;
  @JsonField("publish_date")
  public long publishDate;
  @JsonField("name")
  public String name;
  @JsonField("is_official")
  public int isOfficial;
}
