/*
 * Flashcard set from the server with its ids, name, description, difficulty, dates, counts and
 * word list, plus int-coded premium and official markers.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlashCardModel {

  @SerializedName("alias")
  public long localId;
  @SerializedName("difficulty")
  public int difficulty;
  @SerializedName("date")
  public long date;
  @SerializedName("words_count")
  public int wordsCount;
  @SerializedName("description")
  public String description;
  @SerializedName("subscribers")
  public int subscribers;
  @SerializedName("id")
  public long id;
  @SerializedName("action")
  public String action;
  @SerializedName("words")
  public List<FlashcardWordModel> words;
  @SerializedName("is_premium")
  public int isPremium;
  @SerializedName("publish_date")
  public long publishDate;
  @SerializedName("name")
  public String name;
  @SerializedName("is_official")
  public int isOfficial;
}
