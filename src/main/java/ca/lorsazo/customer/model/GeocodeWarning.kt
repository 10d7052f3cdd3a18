/*
 * Looks up a geocode warning by its string key, giving None when no constant's key matches.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.syntax.collections.firstOption

enum class GeocodeWarning(val key: String) {
    INVALID_RANGE("INVALID_RANGE"),
    INVALID_BUILDING_NUMBER("INVALID_BUILDING_NUMBER");

    companion object {
        fun from(key: String): Option<GeocodeWarning> = values().firstOption { it.key == key }
    }
}
