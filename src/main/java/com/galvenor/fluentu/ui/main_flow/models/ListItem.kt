/*
 * Common shape of rows in the main list; listItemType holds one of the seven codes below, numbered
 * 1 to 7.
 */
package com.galvenor.fluentu.ui.main_flow.models

interface ListItem {
    val contentType: String?
    val id: Long
    val listItemType: Int

    companion object {
        const val MY_VOCAB_RFR = 1
        const val REVIEW_POPUP = 2
        const val ALREADY_KNOWN_SET = 3
        const val CONTENT = 4
        const val COURSE = 5
        const val BUY_SUBSCRIPTION = 6
        const val PLAY_PLAYLIST = 7
    }
}
