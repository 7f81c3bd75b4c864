/*
 * Groups rating results into content, flashcard and playlist lists, and any of the three may be
 * null.
 */
package com.galvenor.fluentu.net.models

data class RateContentResponseData(val content: List<RateContentResponseModel>?,
                                      val flashcard: List<RateContentResponseModel>?,
                                      val playlist: List<RateContentResponseModel>?)
