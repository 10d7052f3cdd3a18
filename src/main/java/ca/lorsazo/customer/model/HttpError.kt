/*
 * Network failure carrying the HTTP status code and an optional parsed API error.
 */
package ca.lorsazo.customer.model

import arrow.core.Option

data class HttpError(
    val code: Int,
    val apiError: Option<ApiError>
) : NetworkError()
