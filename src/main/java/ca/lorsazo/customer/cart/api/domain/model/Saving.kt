/*
 * Pairs a key with an Int amount and an optional saving type.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class Saving(
    val key: String,
    val savingType: String?,
    val amount: Int,
)
