/*
 * A dialog with no title, a transparent background and no cancel, built from a layout the caller
 * supplies. If that layout has okButtonLayout or loginButtonGuestLayout, tapping either one
 * dismisses the dialog and reports it to the optional onClickListener. Subclasses call
 * super.onCreate first so the content view exists before they look up their own views.
 */
package com.lanvoto.roforewards.ui.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout

import com.lanvoto.roforewards.constants.AppConstants
import com.brasalor.LanvoTo4.R

open class CustomDialog : Dialog {
    var onClickListener: DialogInterface.OnClickListener? = null
    val layoutResId: Int

    constructor(context: Context, layoutResId: Int) : super(context) {
        this.layoutResId = layoutResId
    }

    constructor(context: Context, layoutResId: Int, onClickListener: DialogInterface.OnClickListener) : this(context, layoutResId) {
        this.onClickListener = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutResId)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do nothing, so only the button frames close the dialog.
        setCancelable(false)
        // findViewById returns null when the layout lacks a frame, and the `?.` calls below then
        // skip it.
        val okButtonFrame = findViewById<FrameLayout>(R.id.okButtonLayout)
        val loginButtonGuestFrame = findViewById<FrameLayout>(R.id.loginButtonGuestLayout)

        okButtonFrame?.setOnClickListener {
            dismiss()
            // OK reports which = 0 with a null dialog, while the guest frame reports which = 1
            // with this dialog, so listeners tell the buttons apart by which.
            onClickListener?.onClick(null, AppConstants.OK_BUTTON)
        }

        loginButtonGuestFrame?.setOnClickListener {
            dismiss()
            onClickListener?.onClick(this, AppConstants.LOGIN_BUTTON)
        }
    }
}
