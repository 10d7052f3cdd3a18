/*
 * Three-valued certainty flag, where UNSURE covers values that are neither confirmed accurate nor
 * inaccurate.
 */
package ca.lorsazo.customer.cart.api.domain.model

enum class Accuracy {
    ACCURATE,
    INACCURATE,
    UNSURE,
}
