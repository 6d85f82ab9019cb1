/*
 * A RelativeLayout that draws its children and then paints a medium_persian_blue shape behind
 * them. The shape runs from the bottom-left corner along the bottom edge, up the right edge and
 * back along the top to 30% of the width. This leaves an uncovered triangle at the top left.
 * dispatchDraw does this in an offscreen layer, so the DST_OVER blend fills only pixels the
 * children left transparent, and it then composites the result onto the canvas.
 */
package com.lanvoto.roforewards.ui.common

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.lanvoto.roforewards.util.SystemUtil
import com.brasalor.LanvoTo4.R

class CutLayout : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pdMode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

    private val cutBackgroundPath = Path()

    /**
     * Fraction of the width where the shape's top edge ends.
     */
    val TRIANGLE_BASE_PERCENT_OF_RIGHT_RECT = .30f


    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer keeps the DST_OVER blend limited to this view's own drawing, not to
        // what the parent has already drawn.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Just call the super method which will draw the children on top of the mask
        super.dispatchDraw(canvas)

        // For example, width 200 puts the top corner at x = 60, so the shape covers everything
        // except the triangle (0,0), (60,0), (0,height).
        val cutoutBaseStartx = TRIANGLE_BASE_PERCENT_OF_RIGHT_RECT * width
        val bottomLeftY = height.toFloat()
        val topRightX = width.toFloat()

        cutBackgroundPath.reset()
        cutBackgroundPath.moveTo(0f, bottomLeftY)
        cutBackgroundPath.lineTo(topRightX, bottomLeftY)
        cutBackgroundPath.lineTo(topRightX, 0f)
        cutBackgroundPath.lineTo(cutoutBaseStartx, 0f)
        cutBackgroundPath.close()


        // Draw the mask
        paint.setXfermode(pdMode)
        paint.color = SystemUtil.getColorInt(context, R.color.medium_persian_blue)
        canvas.drawPath(cutBackgroundPath, paint)

        // Blend the layers and save everything to the canvas
        canvas.restoreToCount(saveCount)
        // Clears the blend mode so the shared paint holds no xfermode between draws.
        paint.setXfermode(null)
    }
}
