/*
 * Holds two nullable maps from string keys to double values, named content and flashcard.
 */
package com.galvenor.fluentu.interactors.model

import java.util.HashMap

class ContentThumbnailModel {
    var content: HashMap<String, Double>? = null
    var flashcard: HashMap<String, Double>? = null
}
