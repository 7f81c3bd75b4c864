/*
 * Reads facts about the host app from Android system services: the package that installed it, and
 * whether a process named after the package is in the foreground. A null Context yields null or
 * false.
 */
package com.instabug.library.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {

    @JvmStatic
    fun getInstallerPackageName(context: Context?): String? =
        context
            ?.takeIf { it.packageManager != null }
            ?.let {
                // API 30 and later use getInstallSourceInfo; older versions use
                // getInstallerPackageName.
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    getPostAndroidRInstallerPackage(it.packageManager, context)
                } else {
                    getPreAndroidRInstallerPackage(it.packageManager, context)
                }
            }

    private fun getPostAndroidRInstallerPackage(
        packageManager: PackageManager,
        context: Context
    ) = runCatching {
        packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    }.getOrElse {
        // Any exception from getInstallSourceInfo falls back to the older lookup instead of
        // reaching the caller.
        getPreAndroidRInstallerPackage(packageManager, context)
    }

    private fun getPreAndroidRInstallerPackage(
        packageManager: PackageManager,
        context: Context
    ) = packageManager.getInstallerPackageName(context.applicationContext.packageName)

    @JvmStatic
    fun isAppForeground(context: Context?): Boolean {
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val packageName = context?.packageName
        // Returns true only for a process that has foreground importance and is named exactly as
        // the package; an empty or null list gives false.
        activityManager?.runningAppProcesses
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && it.processName == packageName
            }
            ?.let { return true }
        return false
    }
}
