package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.location.Coordinates

/**
 * Finds the coordinates of the address provided. Result is provided as an option, given that the
 * [Address] model allows for coordinates to be absent.
 */
internal object AddressCoordinatesOption : (Address) -> Option<Coordinates> {
  /**
   * Missing coordinates become None, so callers can skip addresses without a location instead of
   * checking for null.
   */
  override fun invoke(address: Address): Option<Coordinates> {
    return address.coordinates.toOption()
  }

}
