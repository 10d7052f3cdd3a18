/*
 * Converts between PaymentCustomerDeliveryAddress and a flat JSON shape. Once this object is added
 * to a Moshi instance, reading goes through DeliveryAddressJson and then fromJson, and writing
 * goes through toJson and then DeliveryAddressJson.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentCustomerDeliveryAddress
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PaymentCustomerDeliveryAddressJsonAdapter {

    /**
     * Arguments are positional, so their order must match the model constructor; the JSON key
     * streetAddress1 feeds the model's first field, which toJson reads back as streetAddress.
     */
    @FromJson
    fun fromJson(json: DeliveryAddressJson): PaymentCustomerDeliveryAddress = PaymentCustomerDeliveryAddress(
        json.streetAddress1,
        json.city,
        json.postalCode
    )

    @ToJson
    fun toJson(value: PaymentCustomerDeliveryAddress): DeliveryAddressJson = DeliveryAddressJson(
        value.streetAddress,
        value.city,
        value.postalCode
    )

    @JsonClass(generateAdapter = true)
    data class DeliveryAddressJson(
        val streetAddress1: String,
        val city: String,
        val postalCode: String
    )

}
