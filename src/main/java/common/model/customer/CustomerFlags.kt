/*
 * Immutable holder for boolean customer flags, held in Customer.flags.
 */
package common.model.customer

data class CustomerFlags(
    val hasCompletedOrderWithAlcohol: Boolean
)
