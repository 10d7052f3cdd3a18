/*
 * A failure with an HTTP status code and an ApiError wrapped in Arrow's Option.
 */
package ca.lorsazo.customer.core.network.model

import arrow.core.Option

data class HttpError(val code: Int, val apiError: Option<ApiError>) : NetworkError()
