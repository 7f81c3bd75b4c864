/*
 * Pairs a definition id with Int-keyed example lists, empty by default.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class DefinitionData(
        @SerializedName("definition_id") var definitionId: Int,
        var examples: HashMap<Int, List<ExampleModel>> = HashMap()
)
