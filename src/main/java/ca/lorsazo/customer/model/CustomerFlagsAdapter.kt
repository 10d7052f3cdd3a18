/*
 * Moshi reads customer flags into CustomerFlagsJSon, whose field may be null or absent, and the
 * @FromJson method turns that into a CustomerFlags.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

/**
 * adapter to handle decoding customer flags
 */
object CustomerFlagsAdapter {

    @JsonClass(generateAdapter = true)
    data class CustomerFlagsJSon(
            val hasCompletedOrderWithAlcohol: Boolean?
    )

    @FromJson
    fun fromJson(json: CustomerFlagsJSon): CustomerFlags {
        /**
         * A missing or null flag becomes false.
         */
        return CustomerFlags(
                hasCompletedOrderWithAlcohol = json.hasCompletedOrderWithAlcohol ?: false
        )
    }

}
