/*
 * Draws its children, then fills a green shape behind them whose right edge slants, which leaves a
 * triangular notch at the bottom-right uncovered. Drawing happens in an offscreen layer, so the
 * background blend affects only this view's pixels.
 */
package com.lanvoto.roforewards.ui.rewards

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvoto.roforewards.util.SystemUtil
import com.brasalor.LanvoTo4.R

class TrackedBannerGroup : LinearLayout {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pdMode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)


    private val cutBackgroundPath = Path()

    /**
     * Fraction of the width where the shape's bottom edge stops; with a width of 200 it stops at
     * x=184, while the top edge reaches x=200.
     */
    val TRIANGLE_BASE_PERCENT = .92f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchDraw(canvas: Canvas) {
        val left = 0f
        val top = 0f
        val right = width.toFloat()
        val bottom = height.toFloat()

        val layerId = canvas.saveLayer(left, top, right, bottom, null)
        super.dispatchDraw(canvas)

        val adj = width * TRIANGLE_BASE_PERCENT
        cutBackgroundPath.reset()
        cutBackgroundPath.moveTo(0f, bottom)
        cutBackgroundPath.lineTo(adj, bottom)
        cutBackgroundPath.lineTo(right, 0f)
        cutBackgroundPath.lineTo(0f, 0f)
        cutBackgroundPath.close()
        // DST_OVER paints the green only where the layer is still transparent, so the children
        // already drawn stay on top.
        paint.xfermode = pdMode
        paint.setColor(SystemUtil.getColorInt(context, R.color.sap_green))
        canvas.drawPath(cutBackgroundPath, paint)
        canvas.restoreToCount(layerId)

        // The paint is reused across draws, so the blend mode is cleared once the layer has been
        // restored.
        paint.xfermode = null
    }
}
