/*
 * Converts customer flags to and from JSON through Moshi's FromJson and ToJson hooks, using a
 * nullable JSON shape in between.
 */
package ca.lorsazo.customer.features.profile.model

import androidx.compose.runtime.Stable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CustomerFlagsAdapter {

    @Stable
    @JsonClass(generateAdapter = true)
    data class CustomerFlagsJSon(val hasCompletedOrderWithAlcohol: Boolean?)

    @FromJson
    fun fromJson(json: CustomerFlagsJSon): CustomerFlags {
        /**
         * A missing or null field becomes false, so absent data reads as no completed alcohol
         * order.
         */
        return CustomerFlags(json.hasCompletedOrderWithAlcohol ?: false)
    }

    @ToJson
    fun toJson(value: CustomerFlags): CustomerFlagsJSon {
        return CustomerFlagsJSon(value.hasCompletedOrderWithAlcohol)
    }
}
