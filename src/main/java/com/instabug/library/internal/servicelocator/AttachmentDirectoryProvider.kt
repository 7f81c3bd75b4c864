/*
 * Maps an application context to the internal attachment directory that AttachmentManager
 * resolves; ReproScreenshotsCacheDirFactory passes the shared instance on as a function.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

internal class AttachmentDirectoryProvider private constructor() : (Context) -> File {

    /**
     * Invoking the object and calling resolveAttachmentDirectory directly give the same result.
     */
    override fun invoke(appContext: Context): File =
        resolveAttachmentDirectory(appContext)

    fun resolveAttachmentDirectory(appContext: Context): File =
        AttachmentManager.getAttachmentInternalDirectory(appContext)

    companion object {
        val instance = AttachmentDirectoryProvider()
    }
}
