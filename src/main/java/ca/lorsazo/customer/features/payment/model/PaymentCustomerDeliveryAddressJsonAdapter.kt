/*
 * Maps PaymentCustomerDeliveryAddress to and from a JSON shape whose street field is named
 * streetAddress1, so that key is read and written while the model keeps streetAddress. Moshi finds
 * fromJson and toJson through their annotations.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentCustomerDeliveryAddressJsonAdapter {
    @FromJson
    fun fromJson(json: DeliveryAddressJson): PaymentCustomerDeliveryAddress {
        return PaymentCustomerDeliveryAddress(json.streetAddress1, json.city, json.postalCode)
    }

    @ToJson
    fun toJson(value: PaymentCustomerDeliveryAddress): DeliveryAddressJson {
        return DeliveryAddressJson(value.streetAddress, value.city, value.postalCode)
    }

    @JsonClass(generateAdapter = true)
    data class DeliveryAddressJson(
        val streetAddress1: String,
        val city: String,
        val postalCode: String
    )
}
