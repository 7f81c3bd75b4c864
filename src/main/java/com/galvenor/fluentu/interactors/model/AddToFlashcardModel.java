package com.galvenor.fluentu.interactors.model;

import java.util.List;

import json.JsonField;

/**
 * Flashcard set payload; publish_date is boxed so it can be left absent.
 */
public class AddToFlashcardModel {
  public String id;
  public Long alias;
  public long date;
  public String name;
  public String type;
  @JsonField("publish_date")
  public Long publishDate;
  public List<FlashcardWord> words;

  /**
   * Inner (non-static) class, so an instance needs an enclosing AddToFlashcardModel.
   */
  public class FlashcardWord {

    @JsonField("definition_id")
    public Long definitionId;
    @JsonField("date_added")
    public Long dateAdded;

    /**
     * Parameter order is dateAdded first, then definitionId, unlike the field order.
     */
    public FlashcardWord(Long dateAdded, Long definitionId) {
      this.dateAdded = dateAdded;
      this.definitionId = definitionId;
    }
  }
}
