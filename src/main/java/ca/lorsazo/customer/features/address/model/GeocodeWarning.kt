package ca.lorsazo.customer.features.address.model

import arrow.core.Option
import arrow.core.toOption

/**
 * @property key the value of this warning in enumeration matching by the API
 */
enum class GeocodeWarning(val key: String) {
    INVALID_RANGE("INVALID_RANGE"),
    INVALID_BUILDING_NUMBER("INVALID_BUILDING_NUMBER");

    companion object {
        /**
         * Exact, case-sensitive match on key; anything else gives None, not an exception.
         */
        fun from(key: String): Option<GeocodeWarning> =
            values().find { it.key == key }.toOption()
    }
}
