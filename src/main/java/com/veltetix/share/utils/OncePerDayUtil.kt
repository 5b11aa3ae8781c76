/*
 * Stores, per action key, the local day an action last ran, so a caller runs it at most once a
 * day. shouldDoToday checks and marks in one call, so only the first call on a given day returns
 * true. reset clears the key, and the next call then returns true.
 */
package com.veltetix.share.utils

import android.content.Context

import java.util.Calendar
import java.util.Locale

object OncePerDayUtil {

    private const val SP_NAME = "once_per_day_sp"

    /**
     * 判断【今天】是否还没执行过
     * @return true = 可以执行，false = 今天已执行过
     */
    fun shouldDoToday(context: Context, actionKey: String): Boolean {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val todayKey = todayKey()

        val lastKey = sp.getString(actionKey, null)
        if (lastKey == todayKey) {
            return false
        }

        // 记录今天已执行
        sp.edit()
            .putString(actionKey, todayKey)
            .apply()

        return true
    }
    fun reset(context: Context, actionKey: String) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(actionKey)
            .apply()
    }
    private fun todayKey(): String {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar months are zero-based, hence the +1. Locale.US keeps the digits ASCII, so
        // stored keys still match after a locale change.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        return "%04d-%02d-%02d".format(Locale.US, year, month, day)
    }
}
