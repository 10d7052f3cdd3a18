package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption

// Part of the full address before the first comma, trimmed; empty when absent.
fun getShortAddressFromFullAddress(fullAddress: Option<String>): String {
  return fullAddress
      .flatMap { it.split(",").firstOption() }
      .map { it.trim() }
      .getOrElse { "" }
}

/**
 * For example "1 Main St", "Winnipeg", "MB" gives "1 Main St, Winnipeg, MB".
 */
fun getFullAddress(address: String, city: String, province: String): String {
  return "$address, $city, $province"
}
