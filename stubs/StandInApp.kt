/*
 * Stand-in for the device the app runs on: Robolectric's application (robolectric.properties) and the
 * start command's. Before MyApp.onCreate (SecureSpHelper.init) it installs the keystore stand-in and
 * starts the backend stand-in, so the app talks to this machine. Each app start (each test) begins with
 * an empty backend, as it begins with empty app data, and with FileProvider's cache of app directories
 * emptied: the host gives each test new directories, while that cache is static and outlives the test.
 */
package com.veltetix.share.stubs

import androidx.core.content.FileProvider
import com.veltetix.share.MyApp

class StandInApp : MyApp() {

    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        BackendStandIn.start()
        BackendStandIn.reset()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.onCreate()
    }
}
