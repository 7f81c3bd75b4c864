/*
 * One word in a flashcard set, linking a definition id and a vocabulary word id with the date
 * added, frequency and order.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FlashcardWordModel {

  @SerializedName("definition_id")
  public long definitionId;
  @SerializedName("vocabulary_word_id")
  public long vocabWordId;
  @SerializedName("date_added")
  public long dateAdded;
  public int frequency;
  public int order;
}
