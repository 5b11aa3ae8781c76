/*
 * Stores the Application instance in MyApp.app, whose setter is private, and initializes
 * SecureSpHelper in onCreate.
 */
package com.veltetix.share

import android.app.Application
import com.veltetix.share.utils.SecureSpHelper

open class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        // 读写 SecureSpHelper / SecurityPref 之前必须先初始化
        SecureSpHelper.init(this)
    }

    companion object {
        lateinit var app: MyApp
            private set
    }
}
