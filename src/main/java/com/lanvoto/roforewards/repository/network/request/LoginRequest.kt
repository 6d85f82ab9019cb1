package com.lanvoto.roforewards.repository.network.request

/**
 * Its property names are the JSON keys, so the body is {"email", "password"}.
 */
class LoginRequest(val email: String, val password: String)
