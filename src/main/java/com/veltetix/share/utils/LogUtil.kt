/*
 * Thin wrapper that forwards debug messages with a tag to android.util.Log.d.
 */
package com.veltetix.share.utils

import android.util.Log

object LogUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
