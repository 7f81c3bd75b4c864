/*
 * Groups caption details with example lists keyed by Long and comprehensibles keyed by Int.
 */
package com.galvenor.fluentu.net.models

data class ContentZipModel(
	var captions: List<CaptionDetailModel>,
	var examples: Map<Long, List<ExampleModel>>,
	var comprehensibles: Map<Int, List<CaptionDetailModel>>
)
