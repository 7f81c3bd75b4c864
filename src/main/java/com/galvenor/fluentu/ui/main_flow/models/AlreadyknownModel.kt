/*
 * List item model holding a word count and a premium flag, with row type ALREADY_KNOWN_SET and
 * contentType "Other".
 */
package com.galvenor.fluentu.ui.main_flow.models

import java.util.Objects

class AlreadyknownModel(val wordsCount: Long, val isPremium: Boolean, override val id: Long) :
    ListItem {
    override val contentType: String = "Other"
    override val listItemType: Int = ListItem.ALREADY_KNOWN_SET

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        // Requires an exact class match, so instances of a subclass never compare equal to this
        // class.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as AlreadyknownModel
        return wordsCount == that.wordsCount && isPremium == that.isPremium && id == that.id
    }

    /**
     * The hash also mixes in listItemType, which is the same constant for every instance, so equal
     * objects still hash equally.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            wordsCount, isPremium, id,
            listItemType
        )
    }
}
