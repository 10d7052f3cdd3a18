/*
 * Maps an address to its short address, always wrapped in Some.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Some
import ca.lorsazo.customer.features.address.model.Address

private object ToShortAddress : (Address) -> Some<String> by { Some(it.shortAddress) }
