/*
 * Receives the loaded content list for display.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content

import com.galvenor.fluentu.db.dao.FContent

interface PopularContentView {
    fun showContents(list: List<FContent>)
}
