/*
 * Dims the whole view, cuts a rounded transparent window over a highlight rectangle, optionally
 * outlines it with a glowing stroke, and places inflated tip layouts beside that window. Callers
 * set padding and style first, then pass the target rectangle to setHighlightArea, which bakes in
 * the current padding. onDraw reads highlightRect and the style fields on every invalidate.
 * addGuideContent waits for the next global layout and then reads the same highlightRect to
 * position the tip, so the area needs to be set by then. A tap that reaches the mask removes it
 * from its parent.
 */
package com.veltetix.share.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import com.kj.infinite.R

import kotlin.math.max

/**
 * 通用引导遮罩层
 *
 * 功能：
 * 1) 在目标组件上方覆盖半透明黑色遮罩；
 * 2) 仅在目标组件区域“扣出”一块透明窗口；
 * 3) 可选绘制一圈高亮描边（支持外发光/阴影）；
 * 4) 提供 addGuideContent，自动定位引导内容（上下左右，并避免超出屏幕）；
 * 5) 点击遮罩后将自身从父布局中移除。
 */
class GuideMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * CLEAR only cuts the window; STROKE cuts it and also draws the outline around it.
     */
    enum class HighlightMode { CLEAR, STROKE }

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80000000")
        style = Paint.Style.FILL
    }

    private val highlightRect = RectF()
    /**
     * Raw pixels, not scaled by density, unlike the stroke and shadow sizes below.
     */
    private var cornerRadiusPx = 16f
    /**
     * Read only inside setHighlightArea, so changing it afterwards has no effect until the area is
     * set again.
     */
    private var paddingPx = 0f
    private var highlightMode = HighlightMode.STROKE
    private var strokeColor = Color.WHITE
    /**
     * Initial 4dp stroke and 12dp glow; calling setHighlightStyle with only a color replaces them
     * with its smaller 2dp and 6dp defaults.
     */
    private var strokeWidthPx = 4f * resources.displayMetrics.density
    private var shadowRadius = 12f * resources.displayMetrics.density

    init {
        // ViewGroups skip onDraw by default; without this the mask would never paint.
        setWillNotDraw(false)
        // Being clickable makes the mask consume touches, so views beneath it do not receive them.
        isClickable = true
        // Removing the view also drops any tip content added as its children.
        setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
    }

    /** 设置高亮圆角半径（像素） */
    fun setRoundCorner(radiusPx: Float) {
        cornerRadiusPx = radiusPx
        invalidate()
    }

    /** 设置高亮内边距（像素）。正值会放大高亮区域 */
    fun setPadding(paddingPx: Float) {
        // Negative values are clamped to 0, so the window can only grow around the target, never
        // shrink inside it.
        this.paddingPx = max(0f, paddingPx)
        invalidate()
    }

    /** 设置高亮模式：CLEAR=仅挖空，STROKE=挖空+描边 */
    fun setHighlightMode(mode: HighlightMode) {
        highlightMode = mode
        invalidate()
    }

    /** 可配置描边颜色/宽度（dp）/阴影半径（dp） */
    fun setHighlightStyle(
        color: Int,
        strokeWidthDp: Float = 2f,
        shadowDp: Float = 6f
    ) {
        strokeColor = color
        // Converted with the current display density; for example, 2dp at density 3 gives a 6px
        // stroke.
        strokeWidthPx = strokeWidthDp * resources.displayMetrics.density
        shadowRadius = shadowDp * resources.displayMetrics.density
        invalidate()
    }

    /**
     * 底层 API：直接设置高亮区域。
     * - 传入控件坐标系下的 rect（px），内部会叠加 paddingPx。
     */
    fun setHighlightArea(rect: RectF) {
        // Expands the rect by paddingPx on every side: with padding 8, the rect (100,200,300,260)
        // becomes (92,192,308,268). onDraw uses these values directly, so they must be in this
        // view's own coordinates.
        highlightRect.set(
            rect.left - paddingPx,
            rect.top - paddingPx,
            rect.right + paddingPx,
            rect.bottom + paddingPx
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer makes the CLEAR xfermode erase only the dim just drawn into it, so
        // content behind the view shows through the window.
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 绘制黑色蒙层
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)

        // 挖空
        if (highlightMode == HighlightMode.CLEAR || highlightMode == HighlightMode.STROKE) {
            // If highlightRect was never set it is empty, so nothing is cleared and the mask stays
            // fully dimmed.
            val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            canvas.drawRoundRect(highlightRect, cornerRadiusPx, cornerRadiusPx, clearPaint)
        }
        // 描边
        if (highlightMode == HighlightMode.STROKE) {
            val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = strokeColor; strokeWidth = strokeWidthPx; style = Paint.Style.STROKE
                setShadowLayer(shadowRadius, 0f, 0f, strokeColor)
                // 阴影需要软件层绘制
                setLayerType(LAYER_TYPE_SOFTWARE, this)
            }
            // Drawn after the clear and centered on the window edge, so half the stroke width and
            // its glow fall inside the cleared window.
            canvas.drawRoundRect(highlightRect, cornerRadiusPx, cornerRadiusPx, stroke)
        }

        // Composites the layer back onto the canvas and balances the saveLayer above.
        canvas.restoreToCount(save)
    }

    /**
     * 添加引导内容（通用 addView）：
     * 1) 在 GuideMaskView 内部添加引导布局；
     * 2) 布局测量完成后，根据 top/bottom/left/right 决定引导内容显示在高亮区域的某个方向，
     *    按 top、bottom、left、right 的顺序取第一个大于 0 的值作为间距；
     *    - 都不大于 0 时：默认将引导内容放到目标下方居中（间距 12dp）；
     * 3) 最终位置会限制在距屏幕边缘 16dp 以内。
     *
     * @param layoutId 引导布局资源 id
     * @param tipText 文本内容（显示在布局中的 tvGuideText 上；布局根本身是 TextView 时显示在根上）
     * @param top >0 时放在目标上方，值为间距（px）
     * @param bottom >0 时放在目标下方，值为间距（px）
     * @param left >0 时放在目标左侧，值为间距（px）
     * @param right >0 时放在目标右侧，值为间距（px）
     */
    fun addGuideContent(
        layoutId: Int,
        tipText: String? = null,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0
    ) {
        // Passing this as the parent with attachToRoot false only resolves layout params; the view
        // is attached by addView below.
        val contentView = LayoutInflater.from(context).inflate(layoutId, this, false)
        // The text goes to a child with id tvGuideText if one exists, otherwise to the root when
        // it is a TextView, and is dropped in any other case.
        tipText?.let {
            (contentView.findViewById<TextView>(R.id.tvGuideText) ?: contentView as? TextView)?.text = it
        }
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // 待测量完成后定位
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the positioning runs only on the first layout after adding,
                // not on every later layout pass.
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 目标高亮区域
                val target = highlightRect
                val tipW = contentView.measuredWidth.toFloat()
                val tipH = contentView.measuredHeight.toFloat()

                val screenW = resources.displayMetrics.widthPixels
                val screenH = resources.displayMetrics.heightPixels

                // 依据 top/bottom/left/right 选择摆放位置
                when {
                    // 上方
                    top > 0  -> {
                        // Branches are tested in the order top, bottom, left, right. With top=0,
                        // bottom=20 and left=30, the tip goes 20px below the target and left is
                        // ignored.
                        contentView.x = target.centerX() - tipW / 2f
                        contentView.y = target.top - tipH - top
                    }

                    // 下方
                    bottom > 0  -> {
                        contentView.x = target.centerX() - tipW / 2f
                        contentView.y = target.bottom + bottom
                    }

                    // 左侧
                    left > 0  -> {
                        contentView.x = target.left - tipW - left
                        contentView.y = target.centerY() - tipH / 2f
                    }

                    // 右侧
                    right > 0  -> {
                        contentView.x = target.right + right
                        contentView.y = target.centerY() - tipH / 2f
                    }

                    // 默认放目标下方居中
                    else -> {
                        // The default gap is scaled by density, while the top, bottom, left and
                        // right gaps are used as raw pixels.
                        val gap = 12f * resources.displayMetrics.density
                        contentView.x = target.centerX() - tipW / 2f
                        contentView.y = target.bottom + gap
                    }
                }

                // 边界收敛，避免出屏
                val margin = 16 * resources.displayMetrics.density
                // Clamping uses the display size in px and treats this view's coordinates as
                // screen coordinates. For example, at density 2 (margin 32) a 400px tip centered
                // on x=100 starts at -100 and is moved to 32.
                if (contentView.x < margin) contentView.x = margin
                // This check runs after the left one, so a tip wider than the screen minus both
                // margins is pinned to the right margin and may start left of the left margin.
                if (contentView.x + tipW > screenW - margin) contentView.x = screenW - tipW - margin
                if (contentView.y < margin) contentView.y = margin
                if (contentView.y + tipH > screenH - margin) contentView.y = screenH - tipH - margin
            }
        })
    }

}
