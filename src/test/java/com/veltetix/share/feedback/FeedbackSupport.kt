package com.veltetix.share.feedback

import com.kj.infinite.R
import com.veltetix.share.idleMain
import com.veltetix.share.net.RetrofitClient
import org.robolectric.Robolectric

/** Opens the feedback screen and returns it with its form. */
fun openFeedback(): Pair<FeedbackActivity, FeedbackFragment> {
    val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    idleMain()
    return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FeedbackFragment
}

fun history(activity: FeedbackActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HistoryFragment

/** Runs [block] while the backend can't be reached: new connections go through a proxy at a closed port. */
fun serverUnreachable(block: () -> Unit) {
    val props = mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to "1", "http.nonProxyHosts" to "")
    props.forEach { (key, value) -> System.setProperty(key, value) }
    RetrofitClient.okHttpClient.connectionPool.evictAll()
    try {
        block()
    } finally {
        props.keys.forEach { System.clearProperty(it) }
    }
}
