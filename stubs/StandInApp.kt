/*
 * Stand-in for the device the app runs on: Robolectric's application (robolectric.properties) and the
 * start command's. Before MyApp.onCreate (SecureSpHelper.init) it installs the keystore stand-in and
 * starts the backend stand-in, so the app talks to this machine. Each app start (each test) begins with
 * an empty backend, as it begins with empty app data.
 */
package com.veltetix.share.stubs

import com.veltetix.share.MyApp

class StandInApp : MyApp() {

    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        BackendStandIn.start()
        BackendStandIn.reset()
        super.onCreate()
    }
}
