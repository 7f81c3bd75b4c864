/*
 * Wraps a ContentThumbnailModel in a nullable data field, which stays null until it is set.
 */
package com.galvenor.fluentu.interactors.model

class ContentThumbnailResponse {
    var data: ContentThumbnailModel? = null
}
