package com.veltetix.share.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.kj.infinite.R
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.fra.MyFragment
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Starts MainActivity and selects the mine tab; returns the controller and the shown MyFragment. */
fun openMine(): Pair<ActivityController<MainActivity>, MyFragment> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    controller.get().binding.tabLayout.getTabAt(2)!!.select()
    idle()
    return controller to controller.get().supportFragmentManager.findFragmentByTag("tab_2") as MyFragment
}

/** Fills the launch code dialog that is showing and confirms it. */
fun enterCode(code: String, old: String? = null): SetLaunchPasswordDialog {
    val dialog = ShadowDialog.getLatestDialog() as SetLaunchPasswordDialog
    old?.let { dialog.findViewById<EditText>(R.id.etPasswordOld).setText(it) }
    dialog.findViewById<EditText>(R.id.etPassword).setText(code)
    dialog.findViewById<EditText>(R.id.etConfirm).setText(code)
    dialog.findViewById<View>(R.id.btnConfirm).performClick()
    idle()
    return dialog
}

/** Runs the program's start as a later launch and returns the screen it routes to. */
fun startRoute(): String? {
    SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
    SecurityPref.isFirstLaunch = false
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return waitStarted(splash)
}

/** Waits (network on real threads, delayed posts on the paused looper) for the next started screen. */
fun waitStarted(activity: Activity): String? {
    val end = System.currentTimeMillis() + 10_000
    while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
    return shadowOf(activity).nextStartedActivity?.component?.className
}

fun Activity.nextIntent(): Intent? = shadowOf(this).nextStartedActivity
