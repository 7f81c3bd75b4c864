/*
 * Nests an immutable data class holding W3C external trace attributes; every field except
 * isCaptured may be null.
 */
package com.instabug.apm.networkinterception.cp

class APMCPNetworkLog {

    data class W3CExternalTraceAttributes(
        val isCaptured: Boolean,
        val pid: Long?,
        val timestampSeconds: Long?,
        val fullyGeneratedTrace: String?,
        val fullyCapturedTrace: String?
    )
}
