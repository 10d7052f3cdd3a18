package ca.lorsazo.customer.features.order.model

import types.Either
import types.getOrElse
import arrow.core.getOrElse

enum class Country {
    CAN,
    USA;

    companion object {
        /**
         * Any string other than exactly "CAN" or "USA" falls back to CAN.
         */
        fun safeLookup(country: String): Country {
            return Either.catch { valueOf(country) }
                .getOrElse(CAN)
        }
    }
}
