package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonField;

/**
 * definitions is null if the key is missing.
 */
public class DefinitionResponse extends BaseResponse {
  @JsonField("definitions")
  public List<DefinitionData> definitions;

  public List<DefinitionData> getDefinitions() {
    return definitions;
  }
}
