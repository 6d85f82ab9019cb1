/*
 * Password-change request body; the old password is sent under the JSON key "password", the other
 * two under their own property names.
 */
package com.lanvoto.roforewards.repository.network.request

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(@SerializedName("password") val oldPassword: String,
                            val newPassword: String,
                            val confirmPassword: String)
