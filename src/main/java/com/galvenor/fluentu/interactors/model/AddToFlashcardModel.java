/*
 * Gson-mapped flashcard set with its id, alias, dates, name, type and words; publish_date,
 * definition_id and date_added are renamed from their JSON keys.
 */
package com.galvenor.fluentu.interactors.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddToFlashcardModel {
  public String id;
  public Long alias;
  public long date;
  public String name;
  public String type;
  @SerializedName("publish_date")
  public Long publishDate;
  public List<FlashcardWord> words;

  /**
   * Non-static inner class, so each FlashcardWord needs an enclosing instance, as in model.new
   * FlashcardWord(date, id).
   */
  public class FlashcardWord {

    @SerializedName("definition_id")
    public Long definitionId;
    @SerializedName("date_added")
    public Long dateAdded;

    public FlashcardWord(Long dateAdded, Long definitionId) {
      this.dateAdded = dateAdded;
      this.definitionId = definitionId;
    }
  }
}
