package com.veltetix.share.pay

/**
 * [Event] 一次性事件封装。
 *
 * 内容只能通过 [getContentIfNotHandled] 消费一次，
 * 适用于弹 Toast / 跳页 / 关闭页面 等一次性动作。
 */
class Event<T : Any>(private val content: T) {
    /**
     * Starts false and is set once, never reset, so the content is returned at most once.
     */
    private var handled: Boolean = false

    /**
     * return 非空表示“第一次消费”，返回后会标记为已处理。
     * 再次调用将返回 null。
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /** 非消费式窥视，不改变已处理标记。 */
    fun peek(): T = content
}
