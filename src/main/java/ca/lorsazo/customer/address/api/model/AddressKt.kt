@file:JvmName("AddressKt")

package ca.lorsazo.customer.address.api.model

import arrow.core.Option
import arrow.core.firstOrNone

/**
 * Example: "1 Main St", "Calgary", "AB" gives "1 Main St, Calgary, AB". Empty parts keep their
 * commas.
 */
fun getFullAddress(address: String, city: String, province: String) = "$address, $city, $province"

// The short address is the trimmed part of the full address before the first comma.
fun getShortAddressFromFullAddress(fullAddress: Option<String>): String =
        fullAddress.flatMap { it.split(",").firstOrNone() }.map { it.trim() }.fold({ "" }, { it })
