/*
 * Result of changing a set's words: a status plus words_added and words_removed, all as strings.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FlashCardWordsResponse {

  public String status;
  @SerializedName("words_added")
  public String wordsAdded;
  @SerializedName("words_removed")
  public String wordsRemoved;
}
