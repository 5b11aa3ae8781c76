/*
 * Turns an amount in yuan, given as almost any value, into a display string with needless decimals
 * dropped. formatYuan parses through toBigDecimal, and null, unparseable, zero and negative input
 * all give "0".
 */
package com.veltetix.share.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatUtil {

    /**
     * @param priceYuan 金额（元），可以是 Long/Int/BigDecimal/String 等
     * @param maxScale 最多保留几位小数（默认 2）
     * @param roundingMode 舍入方式（默认向下舍入）
     * @param keepTwoDecimalsWhenLessThanOne 当数值 < 1 时是否至少保留两位小数（true -> 0.10 显示 0.10）
     */
    @JvmStatic
    fun formatYuan(
        priceYuan: Any?,
        maxScale: Int = 2,
        roundingMode: RoundingMode = RoundingMode.DOWN,
        keepTwoDecimalsWhenLessThanOne: Boolean = true
    ): String {
        if (priceYuan == null) return "0"

        val bd = toBigDecimal(priceYuan) ?: return "0"

        // 处理负数或 0
        if (bd.compareTo(BigDecimal.ZERO) <= 0) return "0"

        // 如果需要至少两位小数（例如 0.9 -> 0.90）
        if (keepTwoDecimalsWhenLessThanOne && bd.compareTo(BigDecimal.ONE) < 0) {
            // Scale 2 is used here regardless of maxScale. With the default DOWN mode, 0.999 gives
            // "0.99" and 0.1 gives "0.10".
            return bd.setScale(2, roundingMode).toPlainString()
        }

        // 若小数部分为 .00 则去掉小数
        if (bd.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
            // This test runs before rounding. 12.00 returns "12" here, while 12.001 goes on,
            // rounds to 12.00 and is stripped to "12" anyway.
            return bd.toBigInteger().toString()
        }
        // With the defaults, 12.345 becomes 12.34, and 12.50 loses its trailing zero to give
        // "12.5".
        val scaled = bd.setScale(maxScale, roundingMode)
        return scaled.stripTrailingZeros().toPlainString()
    }

    // 无法解析时返回 null
    private fun toBigDecimal(value: Any): BigDecimal? {
        return try {
            // Float and Double go through toString, so 0.1 stays 0.1 and not its binary expansion.
            // NaN, infinity or a malformed string throw and end as null.
            when (value) {
                is BigDecimal -> value
                is String -> BigDecimal(value.trim())
                is Double -> BigDecimal(value.toString())
                is Float -> BigDecimal(value.toString())
                is Int -> BigDecimal(value)
                is Long -> BigDecimal(value)
                is Short -> BigDecimal(value.toInt())
                is Byte -> BigDecimal(value.toInt())
                // 兜底：尝试通过字符串解析
                else -> BigDecimal(value.toString())
            }
        } catch (e: Exception) {
            null
        }
    }

}
