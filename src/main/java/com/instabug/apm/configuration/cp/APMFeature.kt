package com.instabug.apm.configuration.cp

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Defines the features whose availability can be checked by the CP.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class APMFeature {
    /**
     * Source retention only, so these constants are the sole runtime trace of the annotation.
     */
    companion object {
        /**
         * Feature key passed as the feature argument when checking availability of screen loading.
         */
        const val SCREEN_LOADING = "screen_loading"
    }
}
