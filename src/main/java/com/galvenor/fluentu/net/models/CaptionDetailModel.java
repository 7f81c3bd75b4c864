/*
 * One caption from the server: its content id, English text, audio, word list with total and
 * unique counts, and its start and stop times.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptionDetailModel {

  @SerializedName("content_id")
  public int contentId;

  /**
   * id is private with only a getter, so nothing in this class sets it.
   */
  private String id;

  @SerializedName("caption_english")
  public String captionEnglish;

  public String audio;

  @SerializedName("unique_words")
  public int uniqueWords;

  @SerializedName("words")
  public List<WordModel> wordModels;

  @SerializedName("words_count")
  public int wordsCount;

  private float startTime = 0;
  private float stopTime = 0;

  public CaptionDetailModel() {
  }

  public String getAudio() {
    return this.audio;
  }

  public String getCaptionEnglish() {
    return this.captionEnglish;
  }

  public int getContentId() {
    return this.contentId;
  }

  public String getId() {
    return this.id;
  }

  public float getStartTime() {
    return this.startTime;
  }

  public float getStopTime() {
    return this.stopTime;
  }

  public int getUniqueWords() {
    return this.uniqueWords;
  }

  public List<WordModel> getWordModels() {
    return this.wordModels;
  }

  public int getWordsCount() {
    return this.wordsCount;
  }
}
