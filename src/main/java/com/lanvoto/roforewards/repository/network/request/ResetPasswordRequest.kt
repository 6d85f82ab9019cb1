/*
 * Request body carrying only the email address for a password reset.
 */
package com.lanvoto.roforewards.repository.network.request

class ResetPasswordRequest(val email: String)
