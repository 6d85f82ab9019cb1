/*
 * Scales the drawable evenly so it covers the whole padded content area, with no translation, so
 * it stays pinned to the top-left and any overflow is cut from the bottom or right. Every
 * constructor switches the view to matrix scaling, and the scale is recomputed both in setFrame
 * and after layout so it follows size changes.
 */
package com.lanvoto.roforewards.ui.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that scales its drawable to fill the view while keeping it aligned to the top.
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Before super.setFrame stores the new bounds, getWidth and getHeight still report the old
        // size, so this pass uses the previous size and the call in onLayout corrects it.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        final float scaleFactor;
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int dwidth = d.getIntrinsicWidth();
        final int dheight = d.getIntrinsicHeight();
        // Compares aspect ratios by cross-multiplying instead of dividing: a 200x100 drawable in a
        // 100x100 area gives 20000 > 10000, so it scales by height to 1.0 and its right half is
        // cropped; otherwise the width fills and the bottom is cropped.
        if (dwidth * height > width * dheight) {
            scaleFactor = (float) height / (float) dheight;
        } else {
            scaleFactor = (float) width / (float) dwidth;
        }
        // setScale replaces the whole matrix, so any earlier translation is dropped and the image
        // stays anchored at its top-left corner.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }

}
