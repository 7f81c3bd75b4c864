package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonField;

/**
 * One usage example; the JSON key "audio" maps to audioId.
 */
public class ExampleModel {

  @JsonField("words")
  public List<WordModel> wordModelList;

  public String id;
  @JsonField("audio")
  public String audioId;

  @JsonField("examples_eng")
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
