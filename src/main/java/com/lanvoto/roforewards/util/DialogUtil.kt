/*
 * Builds and shows the app's dialogs: alerts, network-error alerts, progress dialogs and date
 * pickers. Each showDialog overload fills in defaults and passes to the last one, which builds the
 * AlertDialog, so styling and cancel rules live in one place. The message-resource overloads
 * resolve the string first, and the short forms use an OK button with no negative button.
 */
package com.lanvoto.roforewards.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import com.brasalor.LanvoTo4.R
import java.util.Calendar
import java.util.GregorianCalendar
import timber.log.Timber

object DialogUtil {
    fun showDialog(
        activityContext: Context,
        @StringRes titleResId: Int?,
        @StringRes messageResId: Int
    ): AlertDialog {
        // A negative button id of 0 means no negative button, and a null listener lets the OK
        // button only dismiss.
        return showDialog(activityContext, titleResId, messageResId, R.string.dialog_ok_button, 0, null)
    }

    fun showDialog(activityContext: Context, @StringRes titleResId: Int?, message: String): AlertDialog {
        return showDialog(activityContext, titleResId, message, R.string.dialog_ok_button, 0, null)
    }

    fun showDialog(
        activityContext: Context,
        @StringRes titleResId: Int?,
        @StringRes messageResId: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        return showDialog(activityContext, titleResId, messageResId, R.string.dialog_ok_button, 0, onClickListener)
    }

    fun showDialog(
        activityContext: Context,
        @StringRes titleResId: Int?,
        message: String,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        return showDialog(activityContext, titleResId, message, R.string.dialog_ok_button, 0, onClickListener)
    }

    fun showDialog(
        activityContext: Context,
        @StringRes titleResId: Int?,
        @StringRes messageResId: Int,
        @StringRes positiveButtonStringId: Int,
        @StringRes negativeButtonStringId: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val message = activityContext.getString(messageResId)
        return showDialog(
            activityContext,
            titleResId,
            message,
            positiveButtonStringId,
            negativeButtonStringId,
            onClickListener
        )
    }

    /**
     * Returns a dialog that is already showing, in the app dialog theme. A null title id leaves
     * the dialog without a title.
     */
    fun showDialog(
        activityContext: Context, @StringRes titleResId: Int?, message: String,
        @StringRes positiveButtonStringId: Int, @StringRes negativeButtonStringId: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activityContext, R.style.AppDialogTheme)
        builder.setMessage(message)
        if (titleResId != null) {
            builder.setTitle(titleResId)
        }
        // The listener only hears the positive button.
        builder.setPositiveButton(positiveButtonStringId, onClickListener)
        // Resource ids are positive, so any value of 0 or below leaves out the negative button,
        // which has no listener and only dismisses.
        if (negativeButtonStringId > 0) {
            builder.setNegativeButton(negativeButtonStringId, null)
        }

        val dialog: AlertDialog = builder.create()
        // The dialog cannot be dismissed with back or an outside tap, only with its buttons.
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * A null context does nothing at all: no Crashlytics report and no dialog.
     */
    fun showNetworkError(context: Context?, errorCode: String? = null) {
        if (context != null) {
            // The error code becomes the exception message, so the Crashlytics report records
            // which code came back.
            val e = Exception(errorCode)
            Crashlytics.logException(e)
            // Title and message both come from ErrorCodeMappingUtil, so an unknown or null code
            // still gets the generic title and default error text.
            val title = ErrorCodeMappingUtil.getTitleResourceIdForErrorCode(errorCode)
            val message = ErrorCodeMappingUtil.getStringForErrorCode(context, errorCode)
            DialogUtil.showDialog(context, title, message)
        }
    }

    /**
     * The dialog is returned without being shown. It cannot be cancelled, so the caller must show
     * it and later dismiss it.
     */
    fun getProgressDialog(activityContext: Context, @StringRes messageResId: Int = R.string.progress_dialog_generic_message): ProgressDialog {
        val message = activityContext.getString(messageResId)
        val progressDialog = ProgressDialog(activityContext, R.style.AppDialogTheme)
        progressDialog.setIndeterminate(true)
        progressDialog.setCancelable(false)
        progressDialog.setTitle(null)
        progressDialog.setMessage(message)

        return progressDialog
    }


    fun showDatePickerDialog(activity: Activity, datePickerListener: DatePickerListener) {
        // The picker opens on today's date.
        val calendar = GregorianCalendar()

        val datePickerDialog = DatePickerDialog(activity,
            object: DatePickerDialog.OnDateSetListener {
                override fun onDateSet(p0: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // The picker's month is zero-based, and getStringFromDateComponents adds one,
                    // so the listener gets a "yyyy-MM-dd" string.
                    val date = DateUtil.getStringFromDateComponents(year, monthOfYear, dayOfMonth)
                    Timber.d("got date string: $date")
                    datePickerListener.clickedDate(date)
                }

            },
            calendar[Calendar.YEAR],
        calendar[Calendar.MONTH],
        calendar[Calendar.DAY_OF_MONTH])

        datePickerDialog.show()
    }

    /**
     * Callback that receives the picked date as a "yyyy-MM-dd" string.
     */
    interface DatePickerListener {
        fun clickedDate(dateString: String)
    }
}
