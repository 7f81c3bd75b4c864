/*
 * Immutable value bundling three on/off flags for the W3C external trace-ID and header-attaching
 * features.
 */
package com.instabug.library.internal.crossplatform

data class CoreFeaturesState(
    val isW3CExternalTraceIdEnabled: Boolean,
    val isAttachingGeneratedHeaderEnabled: Boolean,
    val isAttachingCapturedHeaderEnabled: Boolean
)
