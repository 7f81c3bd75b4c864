/*
 * Bundles Long-keyed example lists with Int-keyed caption detail lists.
 */
package com.galvenor.fluentu.net.models

data class FlashcardZipModel(
        var examples: Map<Long, List<ExampleModel>>,
        var comprehensibles: Map<Int, List<CaptionDetailModel>>
)
