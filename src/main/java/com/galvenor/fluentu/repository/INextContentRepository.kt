package com.galvenor.fluentu.repository

/**
 * Picks what to watch after the current content ends.
 */
interface INextContentRepository {

    /**
     * Find next content to watch
     */
    fun findNextContentToWatch(): NextContent?
}
