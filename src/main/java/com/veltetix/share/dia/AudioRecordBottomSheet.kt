package com.veltetix.share.dia

import android.content.res.Resources

fun Int.dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Truncates toward zero, so 10.dp() at density 2.75 gives 27, not 28.
    return (this * density).toInt()
}
