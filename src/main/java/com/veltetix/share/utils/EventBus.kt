/*
 * Two payload-free signal flows; with no replay, emissions made before anyone collects are lost.
 */
package com.veltetix.share.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/** 跨模块事件总线 */
object EventBus {
    val fileListUpdated = MutableSharedFlow<Unit>()
    val updateCacheData = MutableSharedFlow<Unit>()
}
