package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.location.Coordinates

/**
 * Function to return an [Option] of coordinates using an already found address.
 */
internal object AddressCoordinatesLookup : (Address) -> Option<Coordinates> {

  /**
   * Missing coordinates give None rather than null, the same as AddressCoordinatesOption.
   */
  override fun invoke(address: Address): Option<Coordinates> {
    return address.coordinates.toOption()
  }

}
