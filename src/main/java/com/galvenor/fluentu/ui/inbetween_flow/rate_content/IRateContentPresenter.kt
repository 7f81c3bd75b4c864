/*
 * Presenter contract: load a content item's existing rating, then submit a new one.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content

import com.galvenor.fluentu.ui.Presenter

interface IRateContentPresenter: Presenter<IRateContentView> {
    fun initWithContentId(id: Long, type: String)
    fun setContentRate(value: Int, comment: String)
}
