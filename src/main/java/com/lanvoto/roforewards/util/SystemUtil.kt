/*
 * Gathers small Android helpers for an activity or context: opening a URL in another app,
 * converting dp to pixels, hiding the soft keyboard and reading a colour resource as an int.
 */
package com.lanvoto.roforewards.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import com.brasalor.LanvoTo4.R

object SystemUtil {


    fun checkAndShowExternalWebPage(activity: Activity, urlString: String) {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        // Checking for a handling activity first means no launch is tried when no app can open the
        // URL; the user sees an error dialog instead.
        if (activity.packageManager.queryIntentActivities(webIntent, 0).size > 0) {
            activity.startActivity(webIntent)
        } else {
            DialogUtil.showDialog(activity, R.string.error_title, R.string.web_site_no_app)
        }
    }

    fun convertDpToPixels(resources: Resources, dp: Float): Float {
        // Scales by display density, for example 16 dp on a density-2.0 screen gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getColorInt(context: Context, colorResId: Int): Int  {
        // The colour int is turned into eight hex digits and parsed back, for example 0xff112233
        // becomes "#ff112233" and a transparent 0x00000000 becomes "#00000000".
        return Color.parseColor("#" + Integer.toHexString(context.resources.getColor(colorResId)).padStart(8, '0'))
    }

}
