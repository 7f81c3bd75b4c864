/*
 * Declares a source-only type annotation whose companion holds string constants naming kinds of
 * frustrating experience.
 */
package com.instabug.library.frustratingexperience

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class FrustratingExperienceType {
    companion object {
        const val FORCE_RESTART = "Force restarts"
    }
}
