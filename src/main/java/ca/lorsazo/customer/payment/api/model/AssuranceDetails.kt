/*
 * Holds two flags: whether the account was verified and the cardholder authenticated.
 */
package ca.lorsazo.customer.payment.api.model

data class AssuranceDetails(
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
) {

}
