package com.veltetix.share.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * 异步引导遮罩管理器
 * 通过 OnPreDrawListener 延迟遮罩创建时机，在布局完成后立即添加
 */
object GuideMaskManager {

    /**
     *
     * @param activity 当前 Activity 上下文，用于获取窗口与添加视图
     * @param targetViewId 需要挖空高亮的目标控件 ID
     * @param layoutId 引导遮罩中展示的布局 ID（如提示文案、箭头等）
     * @param tipText 可选的提示文本，将自动填充到布局的 TextView 中
     * @param top 引导布局相对于目标控件顶部的距离（单位：dp）
     * @param bottom 引导布局相对于目标控件底部的距离（单位：dp）
     * @param left 引导布局相对于目标控件左侧的距离（单位：dp）
     * @param right 引导布局相对于目标控件右侧的距离（单位：dp）
     * @param useStrokeStyle 是否使用描边轮廓模式（默认 true），
     * 如果为 false 则使用挖空透明模式（显示底层内容）
     * @param onDismiss 点击遮罩后的回调（如记录“已引导”状态）
     */
    fun showOn(
        activity: Activity,
        targetViewId: Int,
        layoutId: Int,
        tipText: String? = null,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0,
        useStrokeStyle: Boolean = true, // 默认使用描边样式
        onDismiss: (() -> Unit)? = null
    ) {
        val targetView = activity.findViewById<View>(targetViewId) ?: return

        targetView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Returning true lets the current frame draw. The listener removes itself first, so
            // the mask is added only once.
            override fun onPreDraw(): Boolean {
                // 移除监听器，避免重复回调
                targetView.viewTreeObserver.removeOnPreDrawListener(this)

                val rootView = activity.window?.decorView as? ViewGroup ?: return true

                // 创建遮罩视图并设置点击关闭
                val maskView = GuideMaskView(activity).apply {
                    // Tapping anywhere on the full-screen mask closes it, then calls onDismiss.
                    setOnClickListener {
                        rootView.removeView(this)
                        onDismiss?.invoke()
                    }
                }
                rootView.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // 等待遮罩布局完成
                maskView.post {
                    val location = IntArray(2)
                    val rootLocation = IntArray(2)

                    // 计算目标视图在屏幕坐标系中的位置
                    targetView.getLocationOnScreen(location)
                    maskView.getLocationOnScreen(rootLocation)

                    // The rectangle is in mask coordinates. With the target at (40, 300) on screen
                    // and the mask at (0, 72), the left and top come out as (40, 228).
                    val targetRect = RectF(
                        (location[0] - rootLocation[0]).toFloat(),
                        (location[1] - rootLocation[1]).toFloat(),
                        (location[0] - rootLocation[0] + targetView.width).toFloat(),
                        (location[1] - rootLocation[1] + targetView.height).toFloat()
                    )

                    // --- 所有遮罩行为在此集中配置 ---
                    if (useStrokeStyle) {
                        maskView.apply {
                            setHighlightMode(GuideMaskView.HighlightMode.STROKE) // 使用描边模式
                            setHighlightStyle(Color.WHITE, 2f, 6f)                      // 白色轮廓
                        }
                    } else {
                        maskView.setHighlightMode(GuideMaskView.HighlightMode.CLEAR) // 使用挖空透明模式
                    }

                    // dp converts fractionally, e.g. 10 at density 2.75 gives 27.5 px.
                    maskView.setRoundCorner(dp(activity, 10f))           // 圆角半径
                    maskView.setPadding(dp(activity, 6f))                // 遮罩区域向外扩展（包住目标）
                    maskView.setHighlightArea(targetRect)
                    maskView.addGuideContent(layoutId, tipText, px(activity, top), px(activity, bottom), px(activity, left), px(activity, right))
                }

                return true
            }
        })
    }

    private fun dp(activity: Activity, dp: Float): Float {
        return dp * activity.resources.displayMetrics.density
    }

    /**
     * 将 dp 值转换为像素值（Pixel）。
     * - 若传入 dp 为 0，表示未设置偏移量，直接返回 0；
     * - 若 dp 在 1~2000 范围内（通常为用户通过布局配置传入的间距值），
     * 则按照设备屏幕密度（density）进行像素换算；
     * - 若传入值本身已是像素值（例如程序计算的结果），则直接返回，
     * 避免在链式调用中被二次 density 转换。
     */
    private fun px(activity: Activity, dp: Int): Int {
        // Only 1..2000 is scaled, e.g. 16 at density 3 gives 48. Zero, negative values and
        // anything above 2000 pass through unchanged as pixels.
        return if (dp in 1..2000) {
            // 按正常 dp→px 换算逻辑转换
            (dp * activity.resources.displayMetrics.density).toInt()
        } else {
            // 传入的 dp 已是像素值（说明调用方可能已换算），直接使用
            dp
        }
    }

}
