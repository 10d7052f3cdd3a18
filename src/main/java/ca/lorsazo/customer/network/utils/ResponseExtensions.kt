package ca.lorsazo.customer.network.utils

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Returns true if the call returned an HTTP 401 code
 */
fun <S : Any, E : Any> NetworkResponse.Error<S, E>.isHttpUnauthorized(): Boolean {
    // Only ServerError is checked, so other Error subtypes give false, and so does a null code.
    return this is NetworkResponse.ServerError && this.code?.let { it == 401 } ?: false
}

/**
 * Returns true if the call returned an HTTP 204 code
 */
fun <S : Any, E : Any> NetworkResponse.Error<S, E>.isHttpNoContent(): Boolean {
    // Same rule as isHttpUnauthorized, applied to status 204.
    return this is NetworkResponse.ServerError && this.code?.let { it == 204 } ?: false
}

/**
 * Returns true if the call returned an HTTP 409 code
 */
fun <S : Any, E : Any> NetworkResponse.Error<S, E>.isHttpConflict(): Boolean {
    return this is NetworkResponse.ServerError && this.code?.let { it == 409 } ?: false
}
