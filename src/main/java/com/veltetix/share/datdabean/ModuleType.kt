/*
 * Lists four module kinds and converts text into them, ignoring case.
 */
package com.veltetix.share.datdabean

// 模块类型枚举
enum class ModuleType {
    IMAGE, VIDEO, AUDIO, DOCUMENT;

    companion object {
        fun fromString(typeStr: String): ModuleType? {
            // Uppercasing first lets "image" or "Image" map to IMAGE; any other string returns
            // null.
            return when (typeStr.uppercase()) {
                "IMAGE" -> IMAGE
                "VIDEO" -> VIDEO
                "AUDIO" -> AUDIO
                "DOCUMENT" -> DOCUMENT
                else -> null
            }
        }
    }
}
