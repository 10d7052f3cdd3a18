/*
 * Enumerates checkout stages; POST_INITIAL_CHECKOUT is the only one defined.
 */
package ca.lorsazo.customer.features.checkout.model

enum class CheckoutStage {
    POST_INITIAL_CHECKOUT
}
