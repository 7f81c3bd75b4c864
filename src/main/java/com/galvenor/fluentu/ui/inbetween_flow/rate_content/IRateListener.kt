/*
 * Notified after a content rating has been saved successfully.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content

interface IRateListener {
    fun contentRated()
}
