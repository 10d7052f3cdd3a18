/*
 * Header names AuthInterceptor checks; AUTH and OPTIONAL_AUTH give the same names as "name: @"
 * header lines.
 */
@file:JvmName("AuthInterceptorKt")

package ca.lorsazo.customer.core.network.interceptors.auth

const val TOKEN_HEADER = "User-token"
const val AUTH = "$TOKEN_HEADER: @"

private const val OPTIONAL_TOKEN_HEADER = "optional-user-token"
const val OPTIONAL_AUTH = "$OPTIONAL_TOKEN_HEADER: @"
