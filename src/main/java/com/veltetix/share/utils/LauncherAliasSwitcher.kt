/*
 * Makes one launcher alias the active entry point by enabling it and disabling the other listed
 * aliases, without killing the running process.
 */
package com.veltetix.share.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object LauncherAliasSwitcher {
    fun switchTo(context: Context, simpleAlias: String) {
        val pkg = context.packageName
        val all = listOf(
            "$pkg.AliasDefault",
            "$pkg.AliasDefaultB",
            "$pkg.AliasA",
            "$pkg.AliasB",
            "$pkg.AliasC",
        )
        val target = "$pkg.$simpleAlias"
        val pm = context.packageManager
        // The target is enabled before the rest are disabled, so no step leaves the target
        // switched off.
        pm.setComponentEnabledSetting(
            ComponentName(pkg, target),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // If simpleAlias is not one of the listed names, it is still enabled and all five listed
        // aliases are then disabled.
        all.filter { it != target }.forEach { name ->
            pm.setComponentEnabledSetting(
                ComponentName(pkg, name),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
