/*
 * Pairs a flag for whether the account was verified with one for whether the cardholder was
 * authenticated.
 */
package ca.lorsazo.customer.features.payment.model

data class AssuranceDetails(
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
) {
}
