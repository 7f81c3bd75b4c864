/*
 * The three kinds a VocabItem can take as its type.
 */
package com.galvenor.fluentu.model.explore

enum class VocabItemType {
    Vocab, Rfr, AlreadyKnown
}
