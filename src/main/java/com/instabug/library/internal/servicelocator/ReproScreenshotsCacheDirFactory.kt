/*
 * Creates a new ReproScreenshotsCacheDirectory on each call from the ordered executor, the app
 * context supplier, the attachment directory provider and AppLaunchIDProvider.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.AppLaunchIDProvider
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory

internal class ReproScreenshotsCacheDirFactory private constructor() : () -> ReproScreenshotsCacheDirectory {

    /**
     * The context and the directory are passed as functions and are not resolved here.
     */
    override fun invoke(): ReproScreenshotsCacheDirectory =
        ReproScreenshotsCacheDirectory(
            CoreServiceLocator.orderedExecutor,
            AppContextSupplier.instance,
            AttachmentDirectoryProvider.instance,
            AppLaunchIDProvider
        )

    companion object {
        val instance = ReproScreenshotsCacheDirFactory()
    }
}
