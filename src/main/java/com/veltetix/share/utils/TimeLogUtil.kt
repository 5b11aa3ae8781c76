/*
 * Formats millisecond timestamps as hour, minute, second and millisecond in the default time zone,
 * dropping the date. Both methods share one formatter.
 */
package com.veltetix.share.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeLogUtil {

    private val sdf = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

    /**
     * 时间戳 -> 时分秒毫秒
     * @param ms 毫秒时间戳（System.currentTimeMillis()）
     * @return String 例如 12:05:33.128
     */
    fun toHmsMs(ms: Long): String {
        return sdf.format(Date(ms))
    }

    /**
     * 直接获取当前系统时间
     */
    fun now(): String {
        return sdf.format(Date(System.currentTimeMillis()))
    }
}
