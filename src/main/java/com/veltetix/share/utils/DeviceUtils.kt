/*
 * Reads the Secure ANDROID_ID as a device identifier and masks the string stored under DEVICE_UUID
 * in SecureSpHelper for display.
 */
package com.veltetix.share.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtils {

    /**
     * 获取设备唯一标识符
     */
    @SuppressLint("HardwareIds")
    fun getDeviceUUID(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "unknown_device_id"
    }

    fun getMaskedDeviceName(): String {
        val uuid = SecureSpHelper.getString("DEVICE_UUID", "") ?: return "用户****0000"
        val idPrefix = uuid.take(11)
        // Only the first 11 characters count: 8 to 11 keep three in front and four behind, so
        // abcdefghijk becomes abc****hijk; null or under two characters gives the default.
        return when {
            idPrefix.length > 7 -> idPrefix.take(3) + "****" + idPrefix.takeLast(4)
            idPrefix.length >= 2 -> "${idPrefix.first()}****${idPrefix.last()}" // 不超过7位：首尾各一位 + ****
            else -> "用户****0000" // 太短（如1位）：返回默认值
        }
    }

}
