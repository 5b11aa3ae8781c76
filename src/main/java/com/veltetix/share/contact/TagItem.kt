package com.veltetix.share.contact

/** 标签数据模型 */
data class TagItem(
    val name: String,
    var selected: Boolean = false,
    val isAddButton: Boolean = false
)
