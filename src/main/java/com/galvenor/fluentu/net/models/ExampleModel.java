/*
 * Example sentence as used in DefinitionModel.examples: its words, a String id, an audio id and
 * English text.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExampleModel {

  @SerializedName("words")
  public List<WordModel> wordModelList;

  public String id;
  @SerializedName("audio")
  public String audioId;

  @SerializedName("examples_eng")
  public String examplesEng;

  public ExampleModel() {
  }

  public String getAudioId() {
    return this.audioId;
  }

  public String getExamplesEng() {
    return this.examplesEng;
  }

  public String getId() {
    return this.id;
  }

  public List<WordModel> getWordModelList() {
    return this.wordModelList;
  }
}
