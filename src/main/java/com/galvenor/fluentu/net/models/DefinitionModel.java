package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import json.JsonField;

/**
 * One dictionary definition; flag fields such as isGrammar, hasExamples and locked are ints, not
 * booleans.
 */
public class DefinitionModel {

  @JsonField("capitalized")
  public boolean capitalized;

  @JsonField("definition_id")
  public int definitionId;

  @JsonField("eng_definition")
  public String engDefinition;

  @JsonField("grammar_entity_simplified")
  public String grammarEntitySimplified;

  @JsonField("grammar_entity_traditional")
  public String grammarEntityTraditional;
  @JsonField("entity_simplified")
  public String entitySimplified;

  @JsonField("entity_traditional")
  public String entityTraditional;

  @JsonField("extra_info")
  public String extraInfo;

  @JsonField("grammar_pinyin")
  public String grammarPinyin;

  /**
   * The JSON key is pos_id but the value is kept as a string.
   */
  @JsonField("pos_id")
  public String partOfSpeech;

  @JsonField("is_grammar")
  public int isGrammar;

  /**
   * persons_ids arrives as a single string, not a list.
   */
  @JsonField("persons_ids")
  public String persons;

  @JsonField("phrasePinyin")
  public String phrasePinyin;

  @JsonField("frequency")
  public int frequency;

  @JsonField("has_examples")
  public int hasExamples;

  @JsonField("use_examples")
  public int useExample;

  @JsonField("style_id")
  public String style;

  /**
   * The key contains a hyphen, so the field name cannot match it directly.
   */
  @JsonField("pinyin-mp3")
  public String pinyinMp3;
  @JsonField("tense_id")
  public String tense;

  /**
   * quantity_id is read as a long and defaults to 0 when absent.
   */
  @JsonField("quantity_id")
  public long quantity;

  @JsonField("isWithPoster")
  public int isWithPoster;

  @JsonField("gender")
  public String gender;

  /**
   * audio is declared further down the class; placement does not affect field lookup.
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

  @JsonField("audio")
  public String audio;

  @JsonField("locked")
  public int locked;

  @JsonField("poster")
  public String poster;

  public Map<String, List<ExampleModel>> getExamples() {
    return examples;
  }

  /**
   * Map keys are strings; the value is null when the definition has no examples.
   */
  @JsonField("examples")
  public Map<String, List<ExampleModel>> examples;

  public void setAudio(String audio) {
    this.audio = audio;
  }
}
