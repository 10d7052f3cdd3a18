/*
 * Immutable value that pairs the minSpend and fee amounts, both Long.
 */
package ca.lorsazo.customer.menu.core.models

data class DeliveryFee(
    val minSpend: Long,
    val fee: Long,
)
