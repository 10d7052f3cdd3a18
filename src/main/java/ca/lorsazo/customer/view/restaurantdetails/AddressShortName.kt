/*
 * Maps an address to its short form wrapped in Some. Because the value is always wrapped, the
 * result is never None for any address.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.model.Address
import io.reactivex.functions.Function

object AddressShortName : Function<Address, Option<String>> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Address
  ): Option<String> = Some(value.shortAddress)
}
