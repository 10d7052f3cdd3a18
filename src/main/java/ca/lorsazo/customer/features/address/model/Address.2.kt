package ca.lorsazo.customer.features.address.model

import arrow.core.Option
import common.model.Coordinates
import kttp.firstOption

fun getFullAddress(address: String, city: String, province: String) = "$address, $city, $province"

/**
 * Keeps only the text before the first comma, trimmed, e.g. "12 Main St, Toronto, ON" gives "12
 * Main St"; None gives "".
 */
fun getShortAddressFromFullAddress(fullAddress: Option<String>) = fullAddress
    .flatMap { it.split(",").firstOption() }
    .orNull().orEmpty().trim()

fun ca.lorsazo.customer.shim.Coordinates.toCommon() = Coordinates(this.latitude, this.longitude)
