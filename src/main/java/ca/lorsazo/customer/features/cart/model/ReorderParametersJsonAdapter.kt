/*
 * Converts between ReorderParameters and the flat CreateCartJson shape, so Moshi uses
 * CreateCartJson's generated adapter for the wire form and these two methods for the mapping.
 * Reading passes the accuracy and type strings through safeLookup, wraps customerId in an Option
 * and pairs latitude with longitude as Coordinates. Writing reverses this, and requestTime and tip
 * keep their null defaults.
 */
package ca.lorsazo.customer.features.cart.model

import arrow.core.toOption
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that maps [ReorderParameters] to and from its flat JSON form.
 */
object ReorderParametersJsonAdapter {
    /**
     * The defaults on requestTime, tip and customerId let the generated adapter build this when
     * those keys are absent.
     */
    @JsonClass(generateAdapter = true)
    data class CreateCartJson(
        val type: String,
        val requestTime: String? = null,
        val latitude: Double,
        val longitude: Double,
        val tip: Int? = null,
        val customerId: String? = null,
        val accuracy: String
    )

    @FromJson
    fun fromJson(json: CreateCartJson): ReorderParameters {
        return ReorderParameters(
            Accuracy.safeLookup(json.accuracy),
            json.customerId.toOption(),
            Coordinates(json.latitude, json.longitude),
            OrderType.safeLookup(json.type)
        )
    }

    @ToJson
    fun toJson(value: ReorderParameters): CreateCartJson {
        // Accuracy and order type are written with toString, which gives the strings that fromJson
        // later hands to safeLookup.
        return with(value) {
            CreateCartJson(
                accuracy = accuracy.toString(),
                customerId = customerId.orNull(),
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                type = orderType.toString()
            )
        }
    }
}
