/*
 * Projects an Address onto its shortAddress string for use as a mapping function.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.Address

internal object ShortAddressSelector : (Address) -> String {
    override fun invoke(address: Address): String = address.shortAddress
}
