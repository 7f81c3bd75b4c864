/*
 * Holds one content item read from JSON by Gson; SerializedName maps the snake_case keys to
 * camelCase properties, and the other keys must match the property names exactly.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep their empty or zero value; every value except captions and featuredWords is kept
 * as a String.
 */
data class ContentModel(
	var action: String = "",
	@SerializedName("content_id") var contentId: String = "",
	var youtube: String = "",
	@SerializedName("excerpt_start") var excerptStart: String = "",
	@SerializedName("excerpt_end") var excerptEnd: String = "",
	@SerializedName("excerpt_length") var excerptLength: String = "",
	@SerializedName("public") var publicTime: String = "",
	@SerializedName("premium_plan") var premiumPlan: String = "",
	@SerializedName("title_eng") var titleEng: String = "",
	@SerializedName("title_analytic_en") var titleAnalyticEn: String = "",
	var summary: String = "",
	var difficulty: String = "",
	@SerializedName("unique_words") var uniqueWords: String = "",
	var type: String = "",
	var duration: String = "",
	var topics: String = "",
	var format: String = "",
	@SerializedName("is_restricted") var isRestricted: String = "",
	var captions: List<CaptionModel> = emptyList(),
	var durationHMS: String = "",
	var excerptLengthHMS: String = "",
	@SerializedName("featured_words") var featuredWords: Int = 0
)
