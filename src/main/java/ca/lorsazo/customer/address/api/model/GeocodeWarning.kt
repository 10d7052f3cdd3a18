/*
 * Lists the geocode warnings, each tagged with a string key equal to its constant name.
 */
package ca.lorsazo.customer.address.api.model

import arrow.core.Option
import arrow.core.toOption

enum class GeocodeWarning(
  val key: String
) {
  INVALID_RANGE("INVALID_RANGE"),
  INVALID_BUILDING_NUMBER("INVALID_BUILDING_NUMBER");

  companion object {
    /**
     * Returns None for an unknown key rather than throwing.
     */
    fun from(key: String): Option<GeocodeWarning> = values().firstOrNull { it.key == key }.toOption()
  }
}
