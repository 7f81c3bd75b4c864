/*
 * Pairs a content id with an action string and a Long date.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class ContentSimpleModel(
	@SerializedName("content_id") var contentId: String,
	var date: Long,
	var action: String
)
