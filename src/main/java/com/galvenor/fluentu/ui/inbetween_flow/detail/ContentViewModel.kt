/*
 * Mutable holder of display text for a content item, plus an optional image URL.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

class ContentViewModel {
    var title: String = ""
    var desc: String = ""
    var words: String = ""
    var level: String = ""

    var imageUrl: String? = null
}
