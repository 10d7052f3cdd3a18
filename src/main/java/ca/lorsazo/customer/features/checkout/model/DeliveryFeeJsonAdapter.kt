/*
 * Bridges DeliveryFee and its JSON form. Moshi calls these annotated methods to swap a DeliveryFee
 * for DeliveryFeeJson and back, renaming minSpend to orderMinimumCents and fee to feeCents, while
 * pass is copied unchanged.
 */
package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DeliveryFeeJsonAdapter {
    @ToJson
    fun toJson(deliveryFee: DeliveryFee) =
        DeliveryFeeJson(orderMinimumCents = deliveryFee.minSpend, feeCents = deliveryFee.fee, pass = deliveryFee.pass)

    @FromJson
    fun fromJson(json: DeliveryFeeJson) =
        DeliveryFee(minSpend = json.orderMinimumCents, fee = json.feeCents, pass = json.pass)

    @JsonClass(generateAdapter = true)
    data class DeliveryFeeJson(
        val orderMinimumCents: Long,
        val feeCents: Long,
        val pass: String? = null
    )
}
