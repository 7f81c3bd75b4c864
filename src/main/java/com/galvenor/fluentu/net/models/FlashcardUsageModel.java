/*
 * A user's usage of one flashcard set: its id, the favorite, subscribed, mastering and progress
 * values, and the last action date as a long.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FlashcardUsageModel {

  @SerializedName("favorite")
  public int favorite;

  @SerializedName("last_action_date")
  public long lastActionDate;

  @SerializedName("mastering")
  public int mastering;

  @SerializedName("subscribed")
  public int subscribed;
  @SerializedName("progress")
  public int progress;
  @SerializedName("id")
  public long id;
}
