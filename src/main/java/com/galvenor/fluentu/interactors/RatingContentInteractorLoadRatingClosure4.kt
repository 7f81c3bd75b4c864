/*
 * Extracts a BrowseContentModel's id, turning browse items into plain ids.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel

object RatingContentInteractorLoadRatingClosure4 : Function1<BrowseContentModel, Long> {
    override fun invoke(p1: BrowseContentModel): Long {

        return p1.id
    }
}
