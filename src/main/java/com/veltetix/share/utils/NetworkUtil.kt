/*
 * Answers whether an active network exists and runs over Wi-Fi, cellular or Ethernet.
 */
package com.veltetix.share.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    /**
     * 当前是否有可用网络（WiFi / 蜂窝 / 以太网）
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, returns false before any transport is
        // checked.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // A network that offers only another transport, such as Bluetooth, counts as not
        // connected; whether it actually reaches the internet is not tested.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
