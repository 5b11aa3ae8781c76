/*
 * Draws a rounded card background, either gradient or solid, on a FrameLayout and pins a small
 * label to its top-right corner. All styling is read once from XML attributes in init, with the
 * field initializers as fallback defaults; after construction only the label's visibility and text
 * can change, through setVipEnabled and setVipText. The label becomes child 0, so any child added
 * after construction draws over it where they overlap.
 */
package com.veltetix.share.ui.theme

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.kj.infinite.R

class VipCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vipTag by lazy { TextView(context) }

    /**
     * Stored in pixels; the default converts at construction, for example 6 × density 3.0 = 18 px.
     */
    private var radiusPx = dp(6f)
    private var cardBgColor = 0xFFF4F6FA.toInt()
    private var vipBgColor = 0xFF69B6FF.toInt()
    private var vipTextColor = 0xFFFFFFFF.toInt()

    // 渐变配置
    private var cardUseGradient = true
    private var cardStartColor = 0xFF66C8FF.toInt()
    private var cardCenterColor = 0xFF4F7DF8.toInt()
    private var cardEndColor = 0xFF2F6BFF.toInt()
    private var vipStartColor = 0xFFFFE6A8.toInt()
    private var vipEndColor = 0xFFFFB84D.toInt()

    init {
        // 读取属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VipCardLayout)
        // The label is shown when the attribute is absent.
        val vipEnabled = ta.getBoolean(R.styleable.VipCardLayout_vipEnabled, true)
        val vipText = ta.getString(R.styleable.VipCardLayout_vipText) ?: "VIP"
        // getDimension returns pixels already scaled from the XML unit, so it matches the pixel
        // value of the dp() default.
        radiusPx = ta.getDimension(R.styleable.VipCardLayout_cardRadius, dp(6f))

        // 读取渐变/纯色配置
        cardUseGradient = ta.getBoolean(R.styleable.VipCardLayout_cardUseGradient, true)
        cardStartColor = ta.getColor(R.styleable.VipCardLayout_cardStartColor, cardStartColor)
        cardCenterColor = ta.getColor(R.styleable.VipCardLayout_cardCenterColor, cardCenterColor)
        cardEndColor = ta.getColor(R.styleable.VipCardLayout_cardEndColor, cardEndColor)
        vipStartColor = ta.getColor(R.styleable.VipCardLayout_vipStartColor, vipStartColor)
        vipEndColor = ta.getColor(R.styleable.VipCardLayout_vipEndColor, vipEndColor)
        vipTextColor = ta.getColor(R.styleable.VipCardLayout_vipTextColor, vipTextColor)

        // Every attribute read must come before recycle, since the TypedArray must not be used
        // after it.
        ta.recycle()

        // ========== 卡片背景：渐变/纯色 ==========
        val cardBg = if (cardUseGradient) {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    cardStartColor, cardCenterColor, cardEndColor
                )
            ).apply {
                cornerRadius = radiusPx
                setStroke(dpInt(1f), 0x14000000)
            }
        } else {
            GradientDrawable().apply {
                cornerRadius = radiusPx
                // Solid mode reuses cardCenterColor, so cardStartColor and cardEndColor have no
                // effect when cardUseGradient is false.
                setColor(cardCenterColor)
                setStroke(dpInt(1f), 0x14000000)
            }
        }
        background = cardBg

        // 初始化 VIP 标签（圆角：左上/右下 = 0，右上/左下 = radiusPx）
        vipTag.apply {
            text = vipText
            textSize = 10f
            setTextColor(this@VipCardLayout.vipTextColor)
            setPadding(dpInt(8f), dpInt(1f), dpInt(8f), dpInt(1f))
            gravity = Gravity.CENTER
            typeface = typeface

            val vipBg = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(this@VipCardLayout.vipStartColor, this@VipCardLayout.vipEndColor)
            ).apply {
                // Radii are x/y pairs clockwise from top-left: top-left 0, top-right r,
                // bottom-right 0, bottom-left r, so the label's top-right corner follows the
                // card's own rounded corner.
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    radiusPx,
                    radiusPx,
                    0f,
                    0f,
                    radiusPx,
                    radiusPx
                )
            }
            background = vipBg
        }

        // 挂载 VIP标签
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, dpInt(16f)).apply {
            gravity = Gravity.TOP or Gravity.END
            topMargin = dpInt(0f)
            rightMargin = dpInt(0f)
        }
        addView(vipTag, lp)
        // Applied after addView so the attribute value decides the initial state: true leaves the
        // label visible, false hides it.
        setVipEnabled(vipEnabled)
    }

    /**
     * 代码里控制 VIP 标签开关
     */
    fun setVipEnabled(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden label takes no layout space.
        vipTag.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 自定义 VIP 文案
     */
    fun setVipText(text: String) {
        // Replaces only the text; colors, padding and background set in init stay as they are.
        vipTag.text = text
    }

    // dp 换算
    private fun dp(value: Float) = value * resources.displayMetrics.density

    /**
     * Adds 0.5 before truncating so the result rounds to nearest; for example, 1dp at density
     * 2.625 gives 2.625 + 0.5 = 3.125, which becomes 3 px.
     */
    private fun dpInt(value: Float) = (value * resources.displayMetrics.density + 0.5f).toInt()
}
