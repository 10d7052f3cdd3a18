/*
 * Reads an address's optional coordinates as a plain function; an address without coordinates
 * yields an empty Option, not an error.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.features.address.model.Coordinates

internal object AddressCoordinates : (Address) -> Option<Coordinates> {
  override fun invoke(address: Address): Option<Coordinates> {
    return address.coordinates
  }
}
