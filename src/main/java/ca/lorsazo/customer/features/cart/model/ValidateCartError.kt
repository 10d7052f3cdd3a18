package ca.lorsazo.customer.features.cart.model

/**
 * Keeps a connectivity failure apart from the cart being invalid.
 */
sealed class ValidateCartError {
    object ConnectivityProblem : ValidateCartError()

    object IsInvalid : ValidateCartError()
}
