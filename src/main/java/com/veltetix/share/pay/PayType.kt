/*
 * Supported payment types; PayManager must map each one to a strategy.
 */
package com.veltetix.share.pay

/**
 * 支付类型枚举。
 */
enum class PayType {
    WECHAT,
    ALIPAY,
}
