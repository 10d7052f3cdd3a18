/*
 * Pairs a customer with an address that may be null, keeping both together as one value.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.address.api.model.Address

data class CustomerAndAddress(
    val customer: Customer,
    val address: Address?
)
