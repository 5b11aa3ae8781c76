package com.veltetix.share.datdabean

// Tab信息
data class TabInfo(
    val title: String,
    val iconNormal: Int,
    val iconSelected: Int
)
