/*
 * Header names and "name: @" header strings; AuthInterceptor checks for these names and rewrites
 * them.
 */
@file:JvmName("AuthInterceptorKt")

package ca.lorsazo.customer.network.interceptors.auth

public const val TOKEN_HEADER: String = "User-token"

private const val OPTIONAL_TOKEN_HEADER: String = "optional-user-token"

public const val AUTH: String = "$TOKEN_HEADER: @"

public const val OPTIONAL_AUTH: String = "$OPTIONAL_TOKEN_HEADER: @"
