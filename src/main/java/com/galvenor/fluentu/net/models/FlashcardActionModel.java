package com.galvenor.fluentu.net.models;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * Both lists default to empty when a key is missing.
 */
public class FlashcardActionModel {
  @JsonField("official")
  public List<FlashCardModel> officialFlashCard = new ArrayList<>();
  @JsonField("user")
  public List<FlashCardModel> userFlashCard = new ArrayList<>();
}
