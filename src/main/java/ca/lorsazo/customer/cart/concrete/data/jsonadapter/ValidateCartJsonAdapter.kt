/*
 * Maps the domain ValidateCart to ValidateCartJson through a @ToJson method, passing latitude,
 * longitude, orderType and requestedTime positionally in constructor order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.ValidateCart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ValidateCartJsonAdapter {

    @ToJson
    fun toJson(model: ValidateCart): ValidateCartJson {
        return ValidateCartJson(model.latitude, model.longitude, model.orderType, model.requestedTime)
    }

    /**
     * Here the order type is written under "orderType", whereas UpdateCartJson uses "type".
     * requestedTime is non-nullable in this class.
     */
    @JsonClass(generateAdapter = true)
    data class ValidateCartJson(@Json(name = "latitude") var latitude: Double?,
                                        @Json(name = "longitude") var longitude: Double?,
                                        @Json(name = "orderType") var type: String,
                                        @Json(name = "requestedTime") var requestedTime: Long)
}
