/*
 * Shared string constants: two storage key names and one platform value.
 */
package com.veltetix.share.utils

object Constant {
    // SecureSpHelper 中保存的已安装版本号 / 版本名
    const val APP_VERSION = "APP_VERSION"
    const val APP_VERSION_NAME = "APP_VERSION_NAME"

    // 版本检查上报的平台
    const val ANDROID = "android"
}
