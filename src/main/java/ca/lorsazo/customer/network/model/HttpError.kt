/*
 * Network failure holding an HTTP status code and an optional ApiError body.
 */
package ca.lorsazo.customer.network.model

import arrow.core.Option

data class HttpError(val code: Int, val apiError: Option<ApiError>) : NetworkError()
