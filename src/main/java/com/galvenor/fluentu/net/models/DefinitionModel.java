/*
 * Gson-mapped dictionary definition: id, English text, simplified and traditional forms with
 * grammar variants, pinyin and pinyin audio, audio, poster, examples and many attributes coded as
 * ints or strings. Most fields have a getter, and only audio also has a setter.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class DefinitionModel {

  @SerializedName("capitalized")
  public boolean capitalized;

  @SerializedName("definition_id")
  public int definitionId;

  @SerializedName("eng_definition")
  public String engDefinition;

  @SerializedName("grammar_entity_simplified")
  public String grammarEntitySimplified;

  @SerializedName("grammar_entity_traditional")
  public String grammarEntityTraditional;
  @SerializedName("entity_simplified")
  public String entitySimplified;

  @SerializedName("entity_traditional")
  public String entityTraditional;

  @SerializedName("extra_info")
  public String extraInfo;

  @SerializedName("grammar_pinyin")
  public String grammarPinyin;

  @SerializedName("pos_id")
  public String partOfSpeech;

  @SerializedName("is_grammar")
  public int isGrammar;

  @SerializedName("persons_ids")
  public String persons;

  @SerializedName("phrasePinyin")
  public String phrasePinyin;

  @SerializedName("frequency")
  public int frequency;

  @SerializedName("has_examples")
  public int hasExamples;

  @SerializedName("use_examples")
  public int useExample;

  @SerializedName("style_id")
  public String style;

  @SerializedName("pinyin-mp3")
  public String pinyinMp3;
  @SerializedName("tense_id")
  public String tense;

  @SerializedName("quantity_id")
  public long quantity;

  @SerializedName("isWithPoster")
  public int isWithPoster;

  @SerializedName("gender")
  public String gender;

  /**
   * Returns the audio field declared further down; field order in a Java class does not affect
   * access.
   */
  public String getAudio() {
    return audio;
  }

  public boolean getCapitalized() {
    return capitalized;
  }

  public int getDefinitionId() {
    return definitionId;
  }

  public String getEngDefinition() {
    return engDefinition;
  }

  public String getEntitySimplified() {
    return entitySimplified;
  }

  public String getEntityTraditional() {
    return entityTraditional;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public int getFrequency() {
    return frequency;
  }

  public int getHasExamples() {
    return hasExamples;
  }

  public String getGender() {
    return gender;
  }

  public String getGrammarEntitySimplified() {
    return grammarEntitySimplified;
  }

  public String getGrammarEntityTraditional() {
    return grammarEntityTraditional;
  }

  public String getGrammarPinyin() {
    return grammarPinyin;
  }

  public int getIsGrammar() {
    return isGrammar;
  }

  public int getIsWithPoster() {
    return isWithPoster;
  }

  public int getLocked() {
    return locked;
  }

  public String getPartOfSpeech() {
    return partOfSpeech;
  }

  public String getPersons() {
    return persons;
  }

  public String getPhrasePinyin() {
    return phrasePinyin;
  }

  public long getQuantity() {
    return quantity;
  }

  public String getStyle() {
    return style;
  }

  public String getTense() {
    return tense;
  }

  public int getUseExample() {
    return useExample;
  }

  @SerializedName("audio")
  public String audio;

  @SerializedName("locked")
  public int locked;

  @SerializedName("poster")
  public String poster;

  /**
   * Examples grouped under string keys, each holding a list; null when the response had no
   * examples key, since the field has no default.
   */
  public Map<String, List<ExampleModel>> getExamples() {
    return examples;
  }

  @SerializedName("examples")
  public Map<String, List<ExampleModel>> examples;

  public void setAudio(String audio) {
    this.audio = audio;
  }
}
