/*
 * Maps a tag name to one of six fixed pastel ARGB colors, so the same name always gets the same
 * color within a run.
 */
package com.veltetix.share.contact

import kotlin.math.absoluteValue

/**
 * 标签淡彩色工具
 * 根据标签名称生成稳定的淡彩色（同名标签颜色一致）
 */
object TagColorHelper {

    private val pastelColors = intArrayOf(
        0xFFFFF1F0.toInt(), // 淡红色
        0xFFE6F7FF.toInt(), // 淡蓝色
        0xFFF6FFED.toInt(), // 淡绿色
        0xFFFFFBE6.toInt(), // 淡黄色
        0xFFF9F0FF.toInt(), // 淡紫色
        0xFFFFF0F6.toInt()  // 淡粉色
    )

    /**
     * 根据标签名称获取淡彩色背景色
     * 同名标签始终返回同一颜色
     */
    fun getColorForTag(tag: String): Int {
        if (tag.isEmpty()) return pastelColors[0]
        // hashCode can be negative, and Int.MIN_VALUE has no positive Int, so the hash is widened
        // to Long before taking abs. For example, a hash of -7 gives 7 % 6 = 1.
        val index = (tag.hashCode().toLong().absoluteValue % pastelColors.size).toInt()
        return pastelColors[index]
    }
}
