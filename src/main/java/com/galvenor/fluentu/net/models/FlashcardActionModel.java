/*
 * Flashcard sets split into official and user lists; both start empty, so a new instance holds no
 * null list.
 */
package com.galvenor.fluentu.net.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlashcardActionModel {
  @SerializedName("official")
  public List<FlashCardModel> officialFlashCard = new ArrayList<>();
  @SerializedName("user")
  public List<FlashCardModel> userFlashCard = new ArrayList<>();
}
