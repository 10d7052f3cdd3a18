/*
 * Closed set of SkipPay failure outcomes: missing required data, entity not found, unauthorized,
 * or a server error carrying an optional cause.
 */
package ca.lorsazo.customer.skippay.api.domain.model

sealed class SkipPayError {
    object MissingRequiredData : SkipPayError()
    data class EntityNotFoundError(val message: String?) : SkipPayError()
    data class UnauthorizedError(val message: String?) : SkipPayError()
    data class ServerError(val error: Throwable?) : SkipPayError()
}
