/*
 * Response wrapping the official and user flashcard lists under actions.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FlashCardResponse extends BaseResponse {

  @SerializedName("actions")
  public FlashcardActionModel actions;

  public FlashCardResponse() {
  }
}
