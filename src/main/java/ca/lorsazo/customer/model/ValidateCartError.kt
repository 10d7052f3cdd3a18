/*
 * Separates an invalid cart from a failure to reach the service.
 */
package ca.lorsazo.customer.model

sealed class ValidateCartError {
    object IsInvalid : ValidateCartError()
    object ConnectivityProblem : ValidateCartError()
}
