/*
 * Describes one session for session replay. A Builder collects the values, and SRData subclasses
 * may add launch and network data to it. build then copies those values into a SessionMetadata
 * whose fields are read-only except linkedToReview.
 */
package com.instabug.library.sessionreplay.model

import androidx.annotation.StringDef

class SessionMetadata private constructor(builder: Builder) {

    val device: String = builder.device
    val os: String = builder.os
    val appVersion: String = builder.appVersion
    val sessionDurationInSeconds: Long = builder.sessionDurationInSeconds
    val networkLogs: List<NetworkLog>? = builder.networkLogs
    /**
     * This is the only mutable field, so it can change after build; the Builder's value is just
     * its starting value.
     */
    var linkedToReview: Boolean = builder.linkedToReview
    val launchType: String? = builder.launchType
    val launchDuration: Long? = builder.launchDuration

    class Builder(
        var device: String,
        var os: String,
        var appVersion: String,
        var sessionDurationInSeconds: Long,
        var linkedToReview: Boolean,
        @LaunchType var launchType: String? = null,
        var launchDuration: Long? = null,
        var networkLogs: List<NetworkLog>? = null
    ) {
        /**
         * Reads the builder's current values once, so later changes to the builder do not affect
         * the built object.
         */
        fun build(): SessionMetadata = SessionMetadata(this)
    }

    @kotlin.annotation.Retention(value = AnnotationRetention.RUNTIME)
    @kotlin.annotation.Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.LOCAL_VARIABLE
    )
    @StringDef(LaunchType.COLD, LaunchType.HOT, LaunchType.WARM)
    internal annotation class LaunchType {
        companion object {
            const val COLD = "Cold"
            const val HOT = "Hot"
            const val WARM = "Warm"
        }
    }

    data class NetworkLog(
        val url: String?,
        val duration: Long,
        val statusCode: Int,
    )
}
