/*
 * Holds a required customer together with an address that may be absent.
 */
package ca.lorsazo.customer.model

data class CustomerAndAddress(
    val customer: Customer,
    val address: Address?
)
