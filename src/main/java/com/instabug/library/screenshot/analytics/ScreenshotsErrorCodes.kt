package com.instabug.library.screenshot.analytics

/**
 * Source-only annotation used as a holder for the string error codes; it is not kept at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ScreenshotsErrorCodes {
    companion object {

        const val NO_STORAGE = "581"
        const val LOW_MEMORY = "582"
        const val UNKNOWN_EXCEPTION = "583"
        const val REPRO_STEPS_DISABLED_BE = "587"

        /*    disabled repro from the backend, RSA stand for Repro-Screenshots-Availability    */
        const val BR_RSA_DISABLED_BE = "5851"

        const val CR_RSA_DISABLED_BE = "5852"

        /*    disabled repro steps from the SDK   */
        const val BR_REPRO_STEPS_DISABLED_SDK = "5881"
        const val CR_REPRO_STEPS_DISABLED_SDK = "5882"

        /*   disabled screenshots from the SDK   */
        const val BR_SCREENSHOTS_DISABLED_SDK = "5861"
        const val CR_SCREENSHOTS_DISABLED_SDK = "5862"
    }
}
