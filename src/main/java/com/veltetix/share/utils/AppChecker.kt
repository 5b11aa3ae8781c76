/*
 * Checks whether given apps are installed by asking PackageManager for their package info.
 */
package com.veltetix.share.utils

import android.content.Context
import android.content.pm.PackageManager

object AppChecker {

    fun isWeChatInstalled(context: Context): Boolean = isInstalled(context, "com.tencent.mm")

    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, "com.eg.android.AlipayGphone")

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only the absence of an exception matters; NameNotFoundException maps to false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
