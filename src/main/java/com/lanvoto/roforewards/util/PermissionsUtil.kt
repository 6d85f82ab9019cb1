/*
 * Checks Android runtime permissions for a fragment and, when allowed, asks the system for them.
 * checkLocationPermission is the public entry: it goes through checkPermissionWithExplanation to
 * hasPermission and, if needed, requestPermission. A false result only means not granted yet,
 * because the answer to any request arrives later in the fragment's permission callback under the
 * given request code.
 */
package com.lanvoto.roforewards.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brasalor.LanvoTo4.R

object PermissionsUtil {

    /**
     * Throws NullPointerException when the fragment is not attached and so has no context.
     */
    private fun hasPermission(fragment: Fragment, permission: String): Boolean {
        val context = fragment.context
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        else {
            throw NullPointerException()
        }
    }

    private fun requestPermission(fragment: Fragment, permission: String, requestCode: Int) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }

    /**
     * Requests without asking the caller first, and returns false even after a request, since a
     * grant only comes later.
     */
    private fun checkPermission(fragment: Fragment, permission: String, requestCode: Int): Boolean {
        val hasPermission = hasPermission(fragment, permission)
        if (hasPermission) {
            return true
        } else {
            requestPermission(fragment, permission, requestCode)
        }
        return false
    }

    /**
     * Returns false without checking or requesting when the fragment has no activity; otherwise it
     * asks the system only when shouldRequest is true.
     */
    private fun checkPermissionWithExplanation(fragment: Fragment, permission: String, requestCode: Int, shouldRequest: Boolean): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            val hasPermission = hasPermission(fragment, permission)
            if (hasPermission) {
                return true
            } else {
                if (shouldRequest) {
                    requestPermission(fragment, permission, requestCode)
                }
            }
        }
        return false
    }

    private fun shouldShowExplanation(fragment: Fragment, permission: String): Boolean {
        return fragment.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * Maps a permission to its user-facing reason text; only fine location has one, and any other
     * permission gives null.
     */
    private fun getExplanationForPermission(permission: String, context: Context): String? {
        // Explain why you need this
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                context.getString(R.string.permission_location)
            }
            else -> null
        }
    }

    fun checkLocationPermission(fragment: Fragment, code: Int, shouldRequest: Boolean): Boolean {
        return checkPermissionWithExplanation(fragment, Manifest.permission.ACCESS_FINE_LOCATION, code, shouldRequest)
    }

}
