/*
 * Unwraps a RateContentResponse: returns its data when success is true, and otherwise throws a
 * bare RuntimeException so the surrounding stream ends in an error.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.net.models.RateContentResponse
import com.galvenor.fluentu.net.models.RateContentResponseData

object RatingContentInteractorSyncContentRatingClosure2 : Function1<RateContentResponse, RateContentResponseData>{

    override fun invoke(p1: RateContentResponse): RateContentResponseData {
        if(p1.success){
            return p1.data
        }
        else{
            throw RuntimeException();
        }
    }

}
