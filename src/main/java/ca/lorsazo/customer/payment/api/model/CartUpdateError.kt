/*
 * A closed set of cart update failures; its one case, NetworkError, carries no data.
 */
package ca.lorsazo.customer.payment.api.model

sealed class CartUpdateError {
    object NetworkError : CartUpdateError()
}
