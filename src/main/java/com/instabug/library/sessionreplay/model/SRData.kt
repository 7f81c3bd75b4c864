/*
 * Carries extra data that customize copies onto a SessionMetadata.Builder before build is called.
 */
package com.instabug.library.sessionreplay.model

import com.instabug.library.sessionreplay.di.SessionReplayServiceLocator

sealed class SRData {

    abstract fun customize(builder: SessionMetadata.Builder)

    class ApmSRMetadata(
        @SessionMetadata.LaunchType val launchType: String? = null,
        val launchDuration: Long? = null,
        val networkLogs: List<SessionMetadata.NetworkLog>? = null
    ) : SRData() {
        // Sets launchType and launchDuration even when they are null, which clears any earlier
        // builder values; when the network logs setting is off, the builder's networkLogs stays
        // unchanged.
        override fun customize(builder: SessionMetadata.Builder) {
            builder.launchType = launchType
            builder.launchDuration = launchDuration
            // Network logs are attached only when enabled by the session replay configurations
            if (SessionReplayServiceLocator.configurationsProvider.isNetworkLogsEnabled) {
                builder.networkLogs = networkLogs
            }
        }
    }
}
