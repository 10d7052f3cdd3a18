/*
 * Lists checkout stages; only the post-initial checkout stage is declared.
 */
package ca.lorsazo.customer.services.network

enum class CheckoutStage {
    POST_INITIAL_CHECKOUT,
}
