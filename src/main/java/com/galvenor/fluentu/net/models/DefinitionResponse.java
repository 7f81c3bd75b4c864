/*
 * Response listing definitions under the definitions key, each one a DefinitionData.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DefinitionResponse extends BaseResponse {
  @SerializedName("definitions")
  public List<DefinitionData> definitions;

  public List<DefinitionData> getDefinitions() {
    return definitions;
  }
}
